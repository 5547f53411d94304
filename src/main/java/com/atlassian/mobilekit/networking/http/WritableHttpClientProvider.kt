package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient

/**
 * The only requirement to use a [WritableHttpClientProvider] is to provide an instance
 * of [HttpClientKey] for every method.
 *
 * The provider will ensure to create all the clients required by the composite key internally
 * if not already existing. Modifying any of the clients implicated in this [HttpClientKey]
 * should start rebuilding of all [OkHttpClient] objects tied to that id. By future calls of
 * one of the methods the Client associated with provided [HttpClientKey] will be recreated.
 */
interface WritableHttpClientProvider {

    /**
     * Registers a client configuration to be used for all calls using the specified [key].
     *
     * Overwriting an already existing Client registration will always invalidate all
     * clients which are related by the key.
     *
     * As an example: after a client was requested with a composite key, calling
     * [putHttpConfig] with one of its atomic keys later on rebuilds all clients
     * related to that key.
     */
    fun putHttpConfig(
        key: HttpClientKey.AtomicKey,
        clientBuilderConfig: (OkHttpClient.Builder) -> OkHttpClient.Builder
    )
}
