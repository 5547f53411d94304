/*
 * Turns single-valued header and query maps into the multi-valued shape the authorization
 * interface expects, wrapping each value in a one-item list.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import com.atlassian.media.codegen.ClientAuthorization

interface MediaServicesAuth : ClientAuthorization {
    val baseUrl: Uri?
    val headers: Map<String, String>
    val queryParams: Map<String, String>

    override fun getAuthorizationHeaders(): Map<String, List<String>> {
        return mapValuesToList(headers)
    }

    override fun getAuthorizationQueryParameters(): Map<String, List<String>> {
        return mapValuesToList(queryParams)
    }

    /**
     * No URL signing parameters are offered; this always returns null.
     */
    override fun getUrlSigningQueryParameters(): Map<String, List<String>>? {
        return null
    }

    /**
     * For example, {a=b} becomes {a=[b]}, with keys unchanged.
     */
    private fun <K, V> mapValuesToList(map: Map<K, V>): Map<K, List<V>> =
        map.mapValues { listOf(it.value) }
}
