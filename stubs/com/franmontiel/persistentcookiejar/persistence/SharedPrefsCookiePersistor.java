package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Stand-in for the cookie jar library's persistor: keeps OkHttp's cookies in the SharedPreferences
 * "cookies", one entry per domain and name holding "name TAB value TAB domain TAB expiresAt".
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object entry : prefs.getAll().values()) {
            String[] fields = String.valueOf(entry).split("\t", -1);
            if (fields.length == 4) {
                try {
                    // Rebuilt through domain(), so every loaded cookie also matches subdomains,
                    // even one saved as host-only.
                    cookies.add(new Cookie.Builder().name(fields[0]).value(fields[1]).domain(fields[2])
                            .expiresAt(Long.parseLong(fields[3])).build());
                } catch (IllegalArgumentException ignored) {
                    // an entry that is not a cookie is passed over
                }
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // Only name, value, domain and expiry are stored, so path, secure, httpOnly and
            // hostOnly are lost, unlike the library's persistor, which stores them all.
            editor.putString(key(cookie),
                    cookie.name() + '\t' + cookie.value() + '\t' + cookie.domain() + '\t' + cookie.expiresAt());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    /** One entry per domain and name. */
    private static String key(Cookie cookie) {
        return cookie.domain() + '|' + cookie.name();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
