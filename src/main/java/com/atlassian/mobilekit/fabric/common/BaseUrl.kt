package com.atlassian.mobilekit.fabric.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the base url, intentionally wrapped into
 * its own type because the intent is to treat it as immutable and use it to construct
 * further endpoint-specific urls through the provided functions.
 * Provided functions take care of slashes.
 */
@Parcelize
data class BaseUrl constructor(
    private val gatewayUrl: String
) : Parcelable {

    @JvmOverloads
    fun createServiceBaseUrl(serviceName: String, trailingSlash: Boolean = true): String {
        val urlBuilder = StringBuilder(gatewayUrl).enforceSlash()
        urlBuilder.append(serviceName)
        if (trailingSlash) urlBuilder.enforceSlash()
        return urlBuilder.toString()
    }

    /**
     * The gateway URL with one trailing slash ensured.
     */
    override fun toString(): String = createServiceBaseUrl("", true)

    private fun StringBuilder.enforceSlash(): StringBuilder {
        // Reading length - 1 throws on an empty builder, so an empty gatewayUrl fails here.
        if (this[length - 1] != '/') append("/")
        return this
    }
}
