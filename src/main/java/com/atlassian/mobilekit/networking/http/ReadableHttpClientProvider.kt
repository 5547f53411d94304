package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient

/**
 * The only requirement to use a [ReadableHttpClientProvider] is to provide an instance
 * of [HttpClientKey] for every method.
 *
 * The provider will ensure to create all the clients required by the composite key internally
 * if not already existing. Modifying any of the clients implicated in this [HttpClientKey]
 * should start rebuilding of all [OkHttpClient] objects tied to that id. By future calls of
 * one of the methods the Client associated with provided [HttpClientKey] will be recreated.
 */
interface ReadableHttpClientProvider {

    /**
     * A method for building and returning an [OkHttpClient] with the specify [key].
     */
    fun getHttpClient(
        key: HttpClientKey = HttpClientKey.DefaultKey
    ): OkHttpClient

    /**
     * A method for obtaining an [OkHttpClient.Builder] for the provided [key].
     */
    fun getHttpClientBaseBuilder(
        key: HttpClientKey = HttpClientKey.DefaultKey
    ): OkHttpClient.Builder
}
