/*
 * Takes the concrete cache and persistor classes where the library takes CookieCache and
 * CookiePersistor interfaces, and has no clearSession.
 */
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the persistent cookie jar library, which no registry here serves: OkHttp's cookies
 * kept in a cache that starts with those the persistor has stored.
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    /** Keeps the response's cookies, in the cache and in the store. */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        // Stores every cookie, session ones too, unlike the library, which persists only cookies
        // that carry an expiry.
        persistor.saveAll(cookies);
    }

    /** The kept cookies that match the url; expired ones are dropped from cache and store. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return matching;
    }

    /** Clears every cookie, in the cache and in the store. */
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
