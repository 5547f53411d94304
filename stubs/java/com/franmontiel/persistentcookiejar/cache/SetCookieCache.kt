// Stand-in for com.github.franmontiel:PersistentCookieJar (not served): only the members this project calls.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * In-memory cookie set. A cookie replaces an earlier one with the same name, domain, path,
 * secure and host-only flags, as a browser does.
 */
class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[it.cacheKey()] = it }
    }

    fun clear() = cookies.clear()

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}

internal fun Cookie.cacheKey(): String =
    (if (secure) "https" else "http") + "://" + domain + path + "|" + name + (if (hostOnly) "|host" else "")
