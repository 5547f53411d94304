/*
 * OkHttp interceptor that adds every header from the provider to each outgoing request before
 * passing it down the chain. The provider is asked again on every request, so header changes apply
 * to the next call.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(
    private val headersProvider: HeadersProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
        val finalRequest = addAuthHeaders(newRequestBuilder)
        val finalRequestBuild = finalRequest.build()

        return chain.proceed(finalRequestBuild)
    }

    private fun addAuthHeaders(
        builder: Request.Builder
    ): Request.Builder {
        return try {
            // addHeader appends rather than replaces, so a key already present on the request ends
            // up with both values.
            headersProvider.getHeaders().forEach { (key, value) ->
                builder.addHeader(key, value)
            }
            builder
        } catch (e: Exception) {
            // Provider errors are rethrown as IOException, the type OkHttp interceptors declare,
            // so callers see an ordinary failed call.
            throw IOException(e.message ?: "Error adding Auth headers")
        }
    }
}
