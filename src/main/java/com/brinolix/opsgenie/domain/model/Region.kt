/*
 * Maps Opsgenie mobile API URLs to a parcelable Region and back. US and EU are singletons with
 * fixed names. Any other URL becomes a Sandbox that keeps the URL and has an empty name. Lookups
 * pass both sides through removeTrailingSlash before comparing.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith
import com.brinolix.opsgenie.util.extentions.removeTrailingSlash
import kotlinx.parcelize.Parcelize

sealed class Region(val name: String) : Parcelable {
    @Parcelize
    object US : Region(NAME_REGION_US)
    @Parcelize
    object EU : Region(NAME_REGION_EU)
    @Parcelize
    data class Sandbox(val url: String) : Region("")

    /**
     * Picks the URL by subtype inside an anonymous function that is called at once, then wraps it
     * with addSlashIfNotEndWith; the when needs no else because Region is sealed.
     */
    val apiUrl get() = addSlashIfNotEndWith(fun(): String {
        return when (this) {
            EU -> "https://mobileapp.eu.opsgenie.com/"
            US -> "https://mobileapp.opsgenie.com/"
            is Sandbox -> this.url
        }
    }())

    companion object {
        private const val NAME_REGION_US = "US"
        private const val NAME_REGION_EU = "EU"

        fun getType(url: String): Region {
            return when (removeTrailingSlash(url)) {
                removeTrailingSlash("https://mobileapp.eu.opsgenie.com/") -> EU
                removeTrailingSlash("https://mobileapp.opsgenie.com/") -> US
                else -> Sandbox(removeTrailingSlash(url))
            }
        }

        /**
         * Returns the region whose mobile app host appears in the customer base URL,
         * preceded by a dot. Any other URL is treated as a sandbox.
         */
        fun getTypeFromCustomerBaseUrl(customerBaseUrl: String): Region = with(removeTrailingSlash(customerBaseUrl)) {
            return when {
                contains(".${removeTrailingSlash("mobileapp.eu.opsgenie.com/")}") -> EU
                contains(".${removeTrailingSlash("mobileapp.opsgenie.com/")}") -> US
                else -> Sandbox(this)
            }
        }
    }
}
