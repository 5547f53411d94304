/*
 * Keeps two per-host cookie stores behind one CookieJar: cookies from responses replace that
 * host's server list, while setCookie adds client cookies kept alongside them, and each request
 * gets both lists for its host.
 */
package com.atlassian.mobilekit.networking.http

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OkHttp3CookieHelper {

    private val serverCookieStore: MutableMap<String, List<Cookie>> = ConcurrentHashMap()

    private val clientCookieStore: MutableMap<String, MutableList<Cookie>> =
        ConcurrentHashMap()

    val cookieJar: CookieJar =
        object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // Each response overwrites the host's earlier server cookies, so a response
                // without cookies clears them.
                serverCookieStore[url.host] = cookies.toMutableList()
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookies = serverCookieStore[url.host] ?: emptyList()
                // Server cookies come first, and client cookies sharing a name are not merged with
                // them.
                return cookies + (clientCookieStore[url.host] ?: emptyList())
            }
        }

    @Throws(CloneNotSupportedException::class)
    fun setCookie(url: String, cookieName: String, cookieValue: String) {
        // An unparseable URL or cookie string is silently ignored.
        url.toHttpUrlOrNull()?.let {
            val newCookie = Cookie.parse(it, "$cookieName=$cookieValue")
            if (newCookie != null) {
                val cookieList = clientCookieStore.getOrPut(it.host) { CopyOnWriteArrayList() }
                // Matching on name plus path means setting the same name twice on one host keeps a
                // single entry.
                val oldCookie = cookieList.find { cookie ->
                    cookie.name + cookie.path == newCookie.name + newCookie.path
                }
                if (oldCookie != null) {
                    cookieList.remove(oldCookie)
                }
                cookieList.add(newCookie)
            }
        }
    }
}
