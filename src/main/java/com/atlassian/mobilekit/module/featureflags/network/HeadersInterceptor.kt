package com.atlassian.mobilekit.module.featureflags.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the given headers on every request, replacing values of the same name.
 */
internal class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
