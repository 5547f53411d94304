/*
 * Supplies the fixed API key as an x-api-key request header, returning the same single-entry map
 * on every call.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.restkit.HeadersProvider

internal class ApiKeyHeadersProvider(private val apiKey: String) : HeadersProvider {
    companion object {
        private const val API_KEY_HEADER = "x-api-key"
    }

    override fun getHeaders(): Map<String, String> = mapOf(API_KEY_HEADER to apiKey)
}
