/*
 * Closed set of settings input keys, grouped into dashboard, list view and alert visibility
 * options, plus the start screen. Each key is a singleton object, so a when can match every kind
 * without an else.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

sealed class SettingsInputType {
    sealed class DashboardOption : SettingsInputType() {
        object ShowSavedSearches : DashboardOption()
        object ShowOnCallStatus : DashboardOption()
        object ShowAlertsCard : DashboardOption()
        object ShowIncidentsCard : DashboardOption()
    }

    sealed class ListViewOption : SettingsInputType() {
        object AlertListView : ListViewOption()
        object IncidentListView : ListViewOption()
    }

    sealed class VisibilityOfAlertsOption : SettingsInputType() {
        object SeeAllAlerts : VisibilityOfAlertsOption()
    }

    object StartScreen : SettingsInputType()
}
