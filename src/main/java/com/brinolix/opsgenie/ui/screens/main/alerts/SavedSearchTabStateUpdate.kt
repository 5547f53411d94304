/*
 * Switches the current tab to the given saved search tab and replaces the active tab list. All
 * other state fields carry over.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

internal class SavedSearchTabStateUpdate(
    private val savedSearchTab: AlertTabType.AlertSavedSearchTab,
    private val tabs: List<AlertTabType>
) : (AlertsState) -> AlertsState {
    override fun invoke(currentState: AlertsState): AlertsState {
        return currentState.copy(
            currentTab = savedSearchTab,
            activeTabs = tabs
        )
    }
}
