@file:JvmName("HttpClientProviderCreator")

package com.atlassian.mobilekit.networking.http

const val httpClientProviderKeysSeparator = "&"

/**
 * Casts a [ReadableHttpClientProvider] into a [HttpClientProvider].
 */
fun ReadableHttpClientProvider.toMutableInstance(): HttpClientProvider {
    // Unchecked cast that throws ClassCastException if the instance is not also a
    // HttpClientProvider.
    return this as HttpClientProvider
}

/**
 * Casts a [WritableHttpClientProvider] into a [HttpClientProvider].
 */
fun WritableHttpClientProvider.toReadableInstance(): HttpClientProvider {
    return this as HttpClientProvider
}

/**
 * Creates a new instance of [HttpClientProvider] which provides both reading & writing capabilities.
 */
public fun HttpClientProvider(): HttpClientProvider {
    return HttpClientProviderImpl()
}

/**
 * Joins with '&', e.g. ["a", "b"] becomes "a&b".
 */
fun List<String>.constructKey(): String {
    return this.joinToString(separator = httpClientProviderKeysSeparator)
}

/**
 * Reverses constructKey when no part contains '&', e.g. "a&b" becomes ["a", "b"].
 */
fun String.deconstructKey(): List<String> {
    return this.split(httpClientProviderKeysSeparator)
}
