/*
 * Rewrites each outgoing request's headers from the HeadersProvider in the mode chosen at
 * construction, then passes the request down the OkHttp chain. A NoSuchElementException thrown
 * while building or proceeding becomes a locally built 400 response rather than being rethrown.
 */
package com.atlassian.mobilekit.networking.http.interceptors

import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

class HeadersProviderInterceptor(private val headersProvider: HeadersProvider, private val method: HeadersProviderMethod) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val requestBuilder = chain.request().newBuilder()
            when (method) {
                HeadersProviderMethod.ADD -> {
                    for ((key, value) in headersProvider.getHeaders()) {
                        // addHeader keeps existing values, so a name already on the request ends
                        // up carrying both.
                        requestBuilder.addHeader(key, value)
                    }
                }
                HeadersProviderMethod.SET -> {
                    for ((key, value) in headersProvider.getHeaders()) {
                        // header() first removes every existing value for that name.
                        requestBuilder.header(key, value)
                    }
                }
                HeadersProviderMethod.REPLACE -> {
                    // Original headers that the provider does not return are dropped.
                    requestBuilder.headers(headersProvider.getHeaders().toHeaders())
                }
            }
            chain.proceed(requestBuilder.build())
        } catch (e: NoSuchElementException) {
            Response.Builder().code(400)
                .message("Recover from 'NoSuchElementException'")
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .build()
        }
    }
}
