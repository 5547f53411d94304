/*
 * Wraps fixed header values in anonymous HeadersProvider instances.
 */
package com.atlassian.mobilekit.restkit

class HeadersProviderFactory {
    companion object {
        fun create(headers: Map<String, String>): HeadersProvider =
            object : HeadersProvider {
                // Returns the given map object itself on every call, not a copy.
                override fun getHeaders(): Map<String, String> = headers
            }

        fun create(key: String, value: String): HeadersProvider =
            object : HeadersProvider {
                // Builds a fresh single-entry map on every call.
                override fun getHeaders(): Map<String, String> = mapOf(key to value)
            }
    }
}
