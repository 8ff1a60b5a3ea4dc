/*
 * Stores cookies in one static in-memory list that every instance shares, so cookies last until
 * the process ends. A response replaces any stored cookie with the same name, domain and path. A
 * request gets the unexpired cookies that match its URL, and the expired ones are dropped during
 * that scan. Every read and write locks the list.
 */
package com.dev.common.http;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory for the process; shared because NetworkApi builds a client per call.
 */
public class LocalCookieJar implements CookieJar {
    private static final List<Cookie> COOKIES = new ArrayList<>();

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        synchronized (COOKIES) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = COOKIES.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    // Name, domain and path together identify a cookie, so a newer one replaces
                    // the stored one instead of adding a duplicate.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                COOKIES.add(cookie);
            }
        }
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            Iterator<Cookie> it = COOKIES.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are removed only here, when a request loads cookies, not when
                // they are saved.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
