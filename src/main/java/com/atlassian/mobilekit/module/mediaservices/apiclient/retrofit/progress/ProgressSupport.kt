package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Progress support for the [Retrofit] life cycle
 * Use [converterFactory] in any [Retrofit] instances that you want to use progress
 * Use the [interceptor] in any [OkHttpClient] that is used by the above [Retrofit] instances
 */
internal class ProgressSupport @Inject constructor() {


    /**
     * Internal hashmap for the progress listeners.
     * Hashed by id, value = progress listener
     */
    private val listeners = ConcurrentHashMap<String, ProgressListener>()

    /**
     * Intercepts a request and a response and connects them
     * based on a [ProgressListener]
     * Lazy as to not create multiple instances
     */
    internal val interceptor: ProgressInterceptor by lazy {
        ProgressInterceptor()
    }

    /**
     * Allows from a [Converter.Factory] to be registered in the life cycle
     * of retrofit
     * Lazy as to not create multiple instances
     */
    internal val converterFactory: ProgressConverterFactory by lazy {
        ProgressConverterFactory()
    }

    /**
     * Converter from a [ProgressListener] to a [String]
     * Registers all [ProgressListener] so they can later be referenced
     * in [interceptor]
     */
    inner class ProgressConverterFactory : Converter.Factory() {

        override fun stringConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ProgressListener, String>?{
            // Only ProgressListener values are converted, to the fresh id from addListener; null
            // lets Retrofit try other factories for every other type.
            return if (type == ProgressListener::class.java) {
                Converter {
                    addListener(it)
                }
            } else null
        }
    }

    /**
     * Client [Interceptor] that searches each request for the
     * custom header [ProgressListener.HEADER]
     * When a listener is registered under the header's id, it removes the header
     * (so as not to send it out of the app) and wraps the response body
     * so the listener gets the download progress
     *
     *  @see ProgressResponseBody for how this is done in download mode
     */
    inner class ProgressInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // With no header, or an id not in the map, the request goes through unchanged and
            // nothing is wrapped.
            val progressListener = request.header(ProgressListener.HEADER)?.let {
                getListener(it)
            }
            return if (progressListener == null) {
                chain.proceed(request)
            } else {
                val updatedRequest = chain.request()
                    .newBuilder()
                    .removeHeader(ProgressListener.HEADER)
                    .build()
                val proceed = chain.proceed(updatedRequest)
                // Only the response body is wrapped, so progress is reported while the caller
                // reads the body, not during proceed.
                proceed.newBuilder()
                    .body(proceed.body.withListener(progressListener))
                    .build()
            }
        }
    }

    /**
     * Generates an ID for progress
     */
    private fun newId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Adds a listener to the internal hashmap
     * The id will be used as the value for [ProgressListener.HEADER]
     */
    private fun addListener(progressListener: ProgressListener): String {
        // A random UUID keeps ids of concurrent requests from colliding in the shared map.
        val id = newId()
        listeners[id] = progressListener
        return id
    }

    /**
     * Retrieves a listener from the hashmap
     * Once retrieved, it is removed for memory and bookkeeping
     * efficiency
     */
    private fun getListener(id: String): ProgressListener? {
        // Removing makes each id match at most one intercepted request; a later lookup with the
        // same id returns null.
        return listeners.remove(id)
    }
}
