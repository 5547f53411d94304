/*
 * Builds a new OkHttp client and Retrofit instance on every call and returns an AtlassianPolicyApi
 * proxy that parses bodies with Gson. The headers interceptor is added before the optional
 * body-level logger, so logged requests already carry the provider's headers.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DevicePolicyCoreRetrofitCreator {
    fun create(
        enableLogging: Boolean,
        headersProvider: HeadersProvider,
        baseUrl: String
    ): AtlassianPolicyApi {
        val clientBuilder = okHttpBuilder()
        clientBuilder.addInterceptor(HeadersInterceptor(headersProvider))
        enableLogging.takeIf { it }
            ?.let {
                clientBuilder.addInterceptor(
                    HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY)
                )
            }
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL or one whose path
        // does not end in a slash.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(clientBuilder.build())
            .baseUrl(baseUrl)
            .build()
            .create(AtlassianPolicyApi::class.java)
    }

    private fun okHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }
}
