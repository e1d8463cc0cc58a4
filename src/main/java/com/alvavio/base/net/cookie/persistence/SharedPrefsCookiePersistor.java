/*
 * Stores each cookie as a JSON string in a private SharedPreferences file under a name|domain|path
 * key, so saving a cookie whose key already exists overwrites it. saveAll and removeAll batch
 * their changes in one editor and commit synchronously, while loadAll parses every entry back and
 * drops those that fail. encode and decode must agree on field names, or stored cookies stop
 * reading back.
 */
package com.alvavio.base.net.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps cookies in the SharedPreferences file "CookiePersistence", one JSON string per cookie,
 * keyed by name, domain and path.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        // getAll hands back every entry of the file, and String.valueOf turns a value of any type
        // into text before decode tries to parse it.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // An entry that cannot be read back is skipped.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        // commit writes before returning, so the change is stored by the time the jar's call
        // returns; an empty collection still commits an empty edit.
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    /**
     * Same format as SetCookieCache.key, so the cache and this store agree on which cookies
     * replace each other; a cookie named sid with domain h and path / gets the key sid|h|/.
     */
    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static String encode(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /**
     * hostOnly decides which domain setter rebuilds the cookie, so a host-only cookie stays bound
     * to its exact host. A missing or mistyped field throws JSONException and a value
     * Cookie.Builder rejects throws IllegalArgumentException; both give null.
     */
    private static Cookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .expiresAt(json.getLong("expiresAt"))
                    .path(json.getString("path"));
            if (json.getBoolean("hostOnly")) {
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.getBoolean("secure")) {
                builder.secure();
            }
            if (json.getBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
