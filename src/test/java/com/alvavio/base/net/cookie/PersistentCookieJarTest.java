/*
 * Checks the cookie jar built from a SetCookieCache and a SharedPrefsCookiePersistor. Saved
 * cookies are offered back only to matching hosts, and a second jar over the same preferences sees
 * only unexpired persistent cookies.
 */
package com.alvavio.base.net.cookie;

import static org.junit.Assert.assertEquals;

import com.alvavio.base.net.cookie.cache.SetCookieCache;
import com.alvavio.base.net.cookie.persistence.SharedPrefsCookiePersistor;
import com.alvavio.dew.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The app's cookie jar (NetWorkModule): what a restart keeps. */
public class PersistentCookieJarTest extends AppTest {
    /**
     * The host matches the domain every cookie() call sets, so loadForRequest on this URL returns
     * those cookies.
     */
    private static final HttpUrl URL = HttpUrl.get("http://cookies.example/api/app/v1/x");

    @Test
    public void persistentCookiesOutliveARestartExpiredAndSessionOnesDoNot() {
        // Expiry times follow the wall clock: keep and the first gone last one hour (3600000 ms),
        // and the later gone copy expired a second ago.
        long now = System.currentTimeMillis();
        PersistentCookieJar jar = newJar();
        jar.saveFromResponse(URL, Arrays.asList(cookie("keep", now + 3600000), cookie("session", 0),
                cookie("gone", now + 3600000)));
        // The server deletes "gone" with an expired copy.
        jar.saveFromResponse(URL, Arrays.asList(cookie("gone", now - 1000)));
        // The expired copy takes gone out. The string also fixes the order: keep before session.
        assertEquals("[keep, session]", names(jar.loadForRequest(URL)));
        assertEquals("[]", names(jar.loadForRequest(HttpUrl.get("http://other.example/"))));

        // A restart: a new jar on the same SharedPreferences.
        assertEquals("[keep]", names(newJar().loadForRequest(URL)));
    }

    private PersistentCookieJar newJar() {
        // Each call makes a fresh cache, so only what the persistor wrote to SharedPreferences
        // carries over from one jar to the next.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(app()));
    }

    /** expiresAt 0 makes a session cookie. */
    private static Cookie cookie(String name, long expiresAt) {
        Cookie.Builder builder = new Cookie.Builder().name(name).value(name + "-value").domain("cookies.example");
        // With no expiresAt the cookie is a session cookie, which is why session is missing after
        // the restart.
        if (expiresAt != 0) {
            builder.expiresAt(expiresAt);
        }
        return builder.build();
    }

    private static String names(List<Cookie> cookies) {
        List<String> names = new ArrayList<>();
        for (Cookie c : cookies) {
            names.add(c.name());
        }
        // List.toString gives the "[a, b]" form the assertions compare; an empty list gives "[]".
        return names.toString();
    }
}
