/*
 * Builds an OkHttp logging interceptor that writes request and response lines and headers, but no
 * bodies, as verbose log entries under one fixed tag.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor

internal class LoggingInterceptorCreator @Inject constructor() {
    fun create(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> Sawyer.unsafe.v(TAG, message) }.apply { level = HttpLoggingInterceptor.Level.HEADERS }
    }

    companion object {
        const val TAG = "MediaLoggingInterceptor"
    }
}
