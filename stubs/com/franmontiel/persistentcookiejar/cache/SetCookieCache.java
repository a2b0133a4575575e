package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Stand-in for the cookie jar library's cache: one cookie per domain and name, a newer one
 * replacing the older.
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // Keyed on domain and name alone; the library also compares path.
            cookies.put(cookie.domain() + '|' + cookie.name(), cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
