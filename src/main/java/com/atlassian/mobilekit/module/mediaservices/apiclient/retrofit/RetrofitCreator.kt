/*
 * Builds one shared Retrofit instance at construction, and every API interface made through
 * create() uses it. Requests pass through MediaInterceptor first, then header logging, with
 * progress tracking on the network layer. The base URL set here is rewritten per request by
 * MediaInterceptor.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.FileRejectionErrorDeserializer
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.UploadRejectionError
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
internal class RetrofitCreator @Inject constructor(
    private val mediaInterceptor: MediaInterceptor,
    private val progressSupport: ProgressSupport,
    private val loggingInterceptorCreator: LoggingInterceptorCreator
) {
    private val retrofit = createRetrofit()

    fun <T> create(retrofitInterface: Class<T>): T {
        return retrofit.create(retrofitInterface)
    }

    private fun createRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(mediaInterceptor)
            .addInterceptor(loggingInterceptorCreator.create())
            .addNetworkInterceptor(progressSupport.interceptor)
            .build()

        val gson = GsonBuilder()
            .registerTypeAdapter(UploadRejectionError::class.java, FileRejectionErrorDeserializer())
            .create()

        return Retrofit.Builder()
            .baseUrl(DUMMY_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(progressSupport.converterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    companion object {
        const val DUMMY_BASE_URL = "https://dummy.com/"
        const val OK_HTTP_TIMEOUT = 60L
    }
}
