package com.brinolix.opsgenie.device

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.domain.manager.CookieManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Singleton
@ContributesBinding(scope = AppScope::class)
class CookieManagerImpl @Inject constructor(context: Context) : CookieManager {

    companion object {
        private const val COOKIE_OPSGENIE_SSO = "OPSGENIE_SSO_COOKIE"
        private const val ONE_HOUR_IN_MILLIS = 3_600_000L
    }

    /**
     * Gets the [android.webkit.CookieManager] instance for managing WebView cookies.
     *
     * The result is lazily initialized and cached.
     *
     * Possible return values:
     * - Non-null android.webkit.CookieManager.getInstance() if available and functional.
     * - null if obtaining the WebView cookie manager throws.
     */
    private val webViewCookieManagerDelegate: android.webkit.CookieManager? by lazy {
        // getInstance can throw when WebView is unavailable. Lazy caches a null result too, so a
        // failure is never retried for this instance.
        runCatching { android.webkit.CookieManager.getInstance() }.getOrNull()
    }

    /**
     * Provides access to [android.webkit.CookieManager] if available.
     *
     * Returns null when the WebView cookie manager could not be obtained. All callers must handle null.
     */
    private fun getWebViewCookieManager(): android.webkit.CookieManager? =
        webViewCookieManagerDelegate

    /**
     * SharedPrefs-backed, so cookies survive app restarts; every read for requests and the SSO
     * check goes through this jar.
     */
    private val persistentCookieJar =
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

    private val cookieJar = object : CookieJar {

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Persisting comes first so cookies are stored even when the WebView store is missing
            // and the method returns early.
            persistentCookieJar.saveFromResponse(url, cookies)
            val webCookieManager = getWebViewCookieManager()
            if (webCookieManager == null) {
                ErrorEventLogger.logError(
                    IllegalStateException(
                        "WebViewCookieManager is not available; skipping WebView cookie operations"
                    )
                )
                return
            }
            // Each cookie is written under the full response URL as its Set-Cookie style string.
            cookies.forEach { cookie ->
                webCookieManager.setCookie(url.toString(), cookie.toString())
            }
            // Flush so the WebView store writes the new cookies to storage right away.
            flushAllCookies()
        }

        // Requests read only the persisted jar; cookies set only inside WebView are not sent.
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            persistentCookieJar.loadForRequest(url)
    }

    /**
     * Returns the internal CookieJar that persists cookies and synchronizes them
     * with Android's WebView CookieManager when available.
     *
     * How it works (see saveFromResponse/loadForRequest for details):
     * - We persist cookies using SharedPrefs to survive app restarts.
     * - When WebViewCookieManager is available, any cookie changes are also
     *   written to it and flushed so the WebView HTTP stack can use them.
     * - When WebViewCookieManager is unavailable, we skip WebView-specific
     *   operations but still persist cookies.
     */
    override fun getCookieJar(): CookieJar = cookieJar

    /**
     * Checks whether the user has a valid Opsgenie SSO cookie for the given customer base URL.
     *
     * A cookie is considered valid if:
     * - It exists and is associated with the provided [customerBaseUrl].
     * - It has not expired — specifically, if its remaining validity is at least 1 hour.
     *
     * If either the cookie is missing or its expiry time is less than 1 hour away from now,
     * this function returns false.
     *
     * @param customerBaseUrl The customer base URL used to fetch associated persisted cookies.
     * @return `true` if a valid (unexpired) Opsgenie SSO cookie exists with at least 1 hour
     *         remaining before it expires; `false` otherwise.
     */
    override fun hasCustomerValidOpsgenieSSOCookie(customerBaseUrl: String): Boolean =
        persistentCookieJar.loadForRequest(customerBaseUrl.toHttpUrl())
            .find { it.name == COOKIE_OPSGENIE_SSO }
            ?.let {
                // Needs at least one hour of validity left. With now at 6,500,000 and expiresAt at
                // 10,000,000, 3,500,000 ms remain, under 3,600,000, so the result is false. A
                // missing cookie also gives false.
                it.isNotExpired() && (it.expiresAt - System.currentTimeMillis()) >= ONE_HOUR_IN_MILLIS
            } == true

    /**
     * Forces all cookies in the WebView cookie store to be persisted to storage.
     *
     * When the WebView CookieManager is unavailable this is a no-op.
     */
    override fun flushAllCookies() {
        getWebViewCookieManager()?.flush()
    }

    /** Removes all cookies persisted in our SharedPrefs store. */
    override fun clearAllCookies() {
        // Only the persisted jar is cleared; cookies already written to the WebView store stay.
        persistentCookieJar.clear()
    }

    /**
     * Checks whether the cookie has expired.
     *
     * @return `true` if the cookie's expiry timestamp is earlier than the current system time,
     * `false` otherwise.
     */
    private fun Cookie.isExpired(): Boolean = expiresAt < System.currentTimeMillis()

    /**
     * Checks whether the cookie is still valid (not expired).
     *
     * @return `true` if the cookie has not expired yet, `false` if it has expired.
     */
    private fun Cookie.isNotExpired(): Boolean = !isExpired()
}
