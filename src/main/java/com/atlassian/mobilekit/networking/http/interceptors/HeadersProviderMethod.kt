package com.atlassian.mobilekit.networking.http.interceptors

/**
 * Method to use when customizing the request headers
 */
enum class HeadersProviderMethod {
    /**
     * Add headers from provider to original
     */
    ADD,

    /**
     * Set headers from provider with original
     */
    SET,

    /**
     * Replace all original headers by headers from provider
     */
    REPLACE
}
