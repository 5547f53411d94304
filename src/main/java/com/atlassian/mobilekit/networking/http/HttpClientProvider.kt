/*
 * Declares a provider that is both readable and writable, and holds one process-wide default
 * OkHttpClient with 30-second read and write timeouts.
 */
package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Externally scoped source of configuration of shared OkHttpClient instances.
 */
interface HttpClientProvider : ReadableHttpClientProvider, WritableHttpClientProvider {
    companion object {
        /**
         * Built once, when the companion object is first accessed.
         */
        internal val globalDefaultHttpClient: OkHttpClient = initGlobalDefaultClient()

        private fun initGlobalDefaultClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build()
        }
    }
}
