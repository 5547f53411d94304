/*
 * Contract for a source of header name-to-value pairs, read through getHeaders.
 */
package com.atlassian.mobilekit.restkit

interface HeadersProvider {
    fun getHeaders(): Map<String, String>
}
