package com.brinolix.opsgenie.ui.screens.main.alerts

/**
 * Set the current tab and the list of active tabs
 */
private class InitTabsReducer(
    private val currentTab: AlertTabType,
    private val tabs: List<AlertTabType>
) : (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        // currentTab is set as given, even if tabs does not contain it.
        return state.copy(
            currentTab = currentTab,
            activeTabs = tabs
        )
    }

}
