/*
 * Checks CookieHelper against the "cookies" preferences store: the saved cookie string, and which
 * stored cookies getCookiesJson returns for a request's host.
 */
package android;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.AppInitializer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The saved cookie string and the cookie jar's cookies. */
@RunWith(RobolectricTestRunner.class)
public class CookieHelperTest {

    private CookieHelper helper;

    @Before
    public void init() {
        // Cookies the jar kept from earlier responses, in its store.
        long future = System.currentTimeMillis() + 60000;
        // Each entry holds a name, a value, a domain and an expiry in milliseconds, split by tabs:
        // a is live for example.com, b expired long ago, and c belongs to another domain. commit
        // writes synchronously, so the store is full before the helper loads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cookies", Context.MODE_PRIVATE).edit()
                .putString("a", "sid\t42\texample.com\t" + future)
                .putString("b", "old\t1\texample.com\t1")
                .putString("c", "other\t7\tother.org\t" + future)
                .commit();
        // The helper is one per process: start it again for this test's application.
        ReflectionHelpers.setStaticField(CookieHelper.class, "instance", null);
        AppInitializer.init(RuntimeEnvironment.getApplication());
        helper = CookieHelper.getInstance();
    }

    @Test
    public void savesReadsAndClearsCookieString() {
        // A fresh helper has no saved string and reports it as empty.
        assertEquals("", helper.getSavedCookie());
        helper.saveCookie("sid=42");
        assertEquals("sid=42", helper.getSavedCookie());
        helper.clearSavedCookie();
        assertEquals("", helper.getSavedCookie());
    }

    @Test
    public void cookiesJsonHoldsUnexpiredCookiesOfHostUntilCleared() throws Exception {
        // The url's key is one of the hidden strings, given as is.
        JSONObject request = new JSONObject().put("", "https://api.example.com/path");
        JSONObject cookies = helper.getCookiesJson(request);
        // Only sid survives: api.example.com falls under example.com, old has expired, and other
        // is for other.org.
        assertEquals("{\"sid\":\"42\"}", cookies.toString());

        // clearCookies empties both the jar and the stored entries, as the next two checks show.
        helper.clearCookies();
        assertEquals(0, helper.getCookiesJson(request).length());
        assertEquals(0, RuntimeEnvironment.getApplication()
                .getSharedPreferences("cookies", Context.MODE_PRIVATE).getAll().size());
    }
}
