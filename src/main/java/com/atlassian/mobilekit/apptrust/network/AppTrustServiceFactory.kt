/*
 * Builds an AppTrustService. It makes a new OkHttpClient, adds a logger if asked, then sets up the
 * injected Retrofit.Builder with Gson, that client and baseUrl to create the API proxy the service
 * wraps.
 */
package com.atlassian.mobilekit.apptrust.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppTrustServiceFactory(private val builder: Retrofit.Builder) {
    fun createService(
        baseUrl: String,
        enableLogging: Boolean = false,
    ): AppTrustService {
        val api = createRetrofitBuilder(baseUrl, enableLogging)
        return AppTrustService(api)
    }

    private fun createRetrofitBuilder(baseUrl: String, enableLogging: Boolean): AppTrustServiceApi {
        val builder = OkHttpClient.Builder()
        // The BODY level logs full request and response bodies, tokens included.
        if (enableLogging) {
            builder.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        // Inside this block, builder is the OkHttp builder and this.builder is the injected
        // Retrofit builder.
        return builder.let {
            this.builder.addConverterFactory(GsonConverterFactory.create())
                .callFactory(it.build())
                .baseUrl(baseUrl)
                .build()
        }.create(AppTrustServiceApi::class.java)
    }
}
