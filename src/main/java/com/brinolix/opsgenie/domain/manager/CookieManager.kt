/*
 * Declares the OkHttp cookie jar, along with calls to check, flush and clear cookies.
 */
package com.brinolix.opsgenie.domain.manager

import okhttp3.CookieJar

interface CookieManager {

    fun getCookieJar(): CookieJar

    fun hasCustomerValidOpsgenieSSOCookie(customerBaseUrl: String): Boolean

    fun flushAllCookies()

    fun clearAllCookies()
}
