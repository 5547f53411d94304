/*
 * Declares the analytics events the settings screens can report: screen views, option choices,
 * switch toggles, button taps and the logout result. DefaultSettingsAnalyticsTracker implements it
 * by forwarding each event to the user tracker.
 */
package com.brinolix.opsgenie.ui.screens.main.settings.analytics

import com.brinolix.opsgenie.domain.manager.AvailableTheme
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.StartScreenOption

interface SettingsAnalyticsTracker {
    fun settingsScreen()
    fun selectStartScreenModal()
    fun clickStartScreenOption(startScreenOption: StartScreenOption)
    fun incidentListOptionsScreen()
    fun clickIncidentListOption(listViewItemDisplayType: ListViewItemDisplayType)
    fun alertListOptionsScreen()
    fun clickAlertListOption(listViewItemDisplayType: ListViewItemDisplayType)
    fun clickSeeAllAlertsVisibility(seeAllAlerts: Boolean)
    fun clickShowOnCallInDashboard(isEnabled: Boolean)
    fun clickShowAlertsInDashboard(isEnabled: Boolean)
    fun clickShowIncidentsInDashboard(isEnabled: Boolean)
    fun clickShowSavedSearchesInDashboard(isEnabled: Boolean)
    fun selectThemeModal()
    fun clickThemeOption(availableTheme: AvailableTheme)
    fun clickLocalAuth(isEnabled: Boolean)
    fun clickLogout()
    fun clickPrivacyPolicy()
    /**
     * The null default lets callers report a successful logout without an argument, while passing
     * the failure's throwable reports a failed logout instead.
     */
    fun trackLogout(error: Throwable? = null)
}
