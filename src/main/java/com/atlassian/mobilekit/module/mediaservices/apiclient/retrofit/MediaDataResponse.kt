/*
 * Holds a single value of type T and hands it back unchanged from get().
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

internal data class MediaDataResponse<out T>(private val data: T) {
    fun get(): T {
        return data
    }
}
