/*
 * Closed set of incidents-screen banner states, where only the incidents-unavailable migration
 * variant carries data and the rest are singletons.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

sealed class BannerType {
    data class MigrationBannerWithIncidentsUnavailable(
        val isMigrationDestinationCompass: Boolean,
        val supportURL: String
    ) : BannerType()

    object MigrationBannerWithIncidentsAvailable : BannerType()
    object TransitionBanner : BannerType()
    object NoBanner : BannerType()
}
