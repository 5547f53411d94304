/*
 * Holds the US and EU mobile API hosts without a scheme and derives the full https base URLs from
 * them.
 */
package com.brinolix.opsgenie.util

object Constants {
    object BaseUrl {
        const val US_WITHOUT_SCHEME = "mobileapp.opsgenie.com/"
        const val EU_WITHOUT_SCHEME = "mobileapp.eu.opsgenie.com/"
        const val US = "https://$US_WITHOUT_SCHEME"
        const val EU = "https://$EU_WITHOUT_SCHEME"
    }
}
