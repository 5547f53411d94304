package com.brinolix.opsgenie.ui.screens.main.alerts

/**
 * Set the active tab at the given position as the current tab.
 */
private class PageChangedReducer(
    private val position: Int
) : (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        // An out-of-range position, e.g. 5 with three tabs, sets currentTab to null.
        return state.copy(currentTab = state.activeTabs.getOrNull(position))
    }

}
