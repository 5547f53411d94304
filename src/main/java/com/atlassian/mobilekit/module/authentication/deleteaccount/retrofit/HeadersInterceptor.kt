/*
 * OkHttp interceptor that rebuilds each request with fixed auth headers and an optional
 * Accept-Language locale before proceeding.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(
        private val authHeaders: Map<String, String>,
        private val locale: String? = null
) : Interceptor {
    @Suppress("ReturnCount")
    override fun intercept(chain: Interceptor.Chain): Response =
            with(chain) { proceed(addHeaders(request().newBuilder(), locale).build()) }

    private fun addHeaders(requestBuilder: Request.Builder, locale: String? = null): Request.Builder {
        val headers = if (locale == null) {
            authHeaders
        } else {
            // Right side wins in Map plus, so locale replaces any authHeaders Accept-Language
            // entry.
            authHeaders + mapOf(ACCEPT_LANGUAGE to locale)
        }

        // addHeader appends, so headers already on the request are kept alongside these.
        headers.forEach { header -> requestBuilder.addHeader(header.key, header.value) }
        return requestBuilder
    }

    companion object {
        private const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
