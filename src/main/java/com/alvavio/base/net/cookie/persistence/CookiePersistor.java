package com.alvavio.base.net.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Storage of cookies that must outlive the process.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    /**
     * Saves the cookies; each replaces a stored one with the same name, domain and path.
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * Removes the stored cookies with the same name, domain and path as the given ones.
     */
    void removeAll(Collection<Cookie> cookies);
}
