// Stand-in for com.github.franmontiel:PersistentCookieJar (not served): only the members this project calls.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.cacheKey
import okhttp3.Cookie
import org.json.JSONObject

/** Keeps cookies in the SharedPreferences file "CookiePersistence", one JSON entry per cookie. */
class SharedPrefsCookiePersistor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = preferences.all.values.mapNotNull { value ->
        (value as? String)?.let { runCatching { decode(it) }.getOrNull() }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.putString(it.cacheKey(), encode(it)) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        if (cookies.isEmpty()) return
        val editor = preferences.edit()
        cookies.forEach { editor.remove(it.cacheKey()) }
        editor.apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * This stub stores each cookie as JSON, while the library stores each cookie Java-serialized
     * as a hex string, so entries the library wrote fail to decode here and loadAll skips them.
     */
    private fun encode(cookie: Cookie): String = JSONObject()
        .put("name", cookie.name)
        .put("value", cookie.value)
        .put("expiresAt", cookie.expiresAt)
        .put("domain", cookie.domain)
        .put("path", cookie.path)
        .put("secure", cookie.secure)
        .put("httpOnly", cookie.httpOnly)
        .put("hostOnly", cookie.hostOnly)
        .toString()

    private fun decode(text: String): Cookie {
        val json = JSONObject(text)
        val domain = json.getString("domain")
        return Cookie.Builder()
            .name(json.getString("name"))
            .value(json.getString("value"))
            .expiresAt(json.getLong("expiresAt"))
            .apply { if (json.getBoolean("hostOnly")) hostOnlyDomain(domain) else domain(domain) }
            .path(json.getString("path"))
            .apply { if (json.getBoolean("secure")) secure() }
            .apply { if (json.getBoolean("httpOnly")) httpOnly() }
            .build()
    }
}
