package com.alvavio.base.net.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * In-memory cookie store of a PersistentCookieJar. Iterating may remove cookies through the
 * iterator.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies; each replaces a cached one with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);
}
