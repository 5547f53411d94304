/*
 * Declares a flag for whether each dashboard section (alerts, incidents, on-call, saved searches)
 * and each banner is shown, plus whether the user may see incidents.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

interface DashboardConfigurationProvider {
    val willAlertDataBeShown: Boolean
    val willIncidentDataBeShown: Boolean
    val willOnCallBeShown: Boolean
    val willSavedSearchesBeShown: Boolean
    val willMigrationBannerBeShown: Boolean
    val willTransitionBannerBeShown: Boolean
    val hasRightToSeeIncidents: Boolean
}
