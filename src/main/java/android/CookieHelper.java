/*
 * Holds one process-wide OkHttp client whose cookies persist in SharedPreferences, plus a separate
 * cookie string kept under a single preferences key. init must run with a non-null Context before
 * getClient, getCookiesJson or clearCookies give useful results, and later init calls are ignored.
 * getCookiesJson reduces a URL from the given JSON to scheme and host. It asks the jar which
 * cookies it would send there and returns them as a name-to-value JSON object.
 */
package android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.StringDecoder;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class CookieHelper {
    private static final String prefsKey = StringDecoder.decode("");
    @SuppressLint("StaticFieldLeak")
    private static volatile CookieHelper instance = null;
    private Context context;
    private OkHttpClient client;
    private PersistentCookieJar cookieJar;

    private CookieHelper(){}

    public static CookieHelper getInstance() {
        if (instance == null) {
            synchronized(CookieHelper.class) {
                if(instance == null) {
                    instance = new CookieHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call with a non-null context builds the jar and client, with 30-second
     * connect, read and write timeouts.
     */
    public void init(Context context) {
        if(this.context == null && context != null){
            this.context = context;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.cookieJar(cookieJar);
            client = builder.build();
        }
    }

    /**
     * Returns the string stored by saveCookie, or empty if none is stored.
     */
    public String getSavedCookie(){
        return PrefsUtil.getPrefs(context).getString(prefsKey, "");
    }

    public OkHttpClient getClient(){
        return client;
    }

    public void clearSavedCookie(){
        PrefsUtil.getPrefs(context).edit().remove(prefsKey).apply();
    }

    /**
     * If the URL fails to parse or has no host, scheme and host stay empty, HttpUrl.Builder
     * throws, and the method returns an empty JSON object.
     */
    public JSONObject getCookiesJson(JSONObject json) {
        String url = JsonUtil.getString(json, StringDecoder.decode(""));
        HashMap<String, String> cookies = new HashMap<>();
        if(cookieJar != null){
            String host = "";
            String scheme = "";
            try{
                URI uri = new URI(url);
                String uriHost = uri.getHost();
                scheme = uri.getScheme();
                // When the host starts with the decoded prefix, its first four characters are
                // dropped before the lookup.
                host = uriHost.startsWith(StringDecoder.decode("")) ? uriHost.substring(4) : uriHost;
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                HttpUrl.Builder builder = new HttpUrl.Builder();
                builder.scheme(scheme);
                builder.host(host);
                HttpUrl requestUrl = builder.build();
                List<Cookie> items = cookieJar.loadForRequest(requestUrl);
                for (int i = 0; i < items.size(); i++) {
                    Cookie cookie = items.get(i);
                    // Cookies with the same name overwrite each other, so the last one in the list
                    // wins.
                    cookies.put(cookie.name(), cookie.value());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new JSONObject(cookies);
    }

    @SuppressWarnings("deprecation")
    public void clearCookies(){
        cookieJar.clear();
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Replaces any earlier value; apply writes to disk asynchronously.
     */
    public void saveCookie(String cookie){
        SharedPreferences prefs = PrefsUtil.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefsKey, cookie);
        editor.apply();
    }
}
