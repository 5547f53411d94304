package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType

private class FilterTypeSelectedReducer(
    private val filterType: AlertFilterType
) : (AlertsState) -> AlertsState {

    /**
     * The first matching default tab wins; with no match, the state, including currentTab, is
     * returned unchanged.
     */
    override fun invoke(state: AlertsState): AlertsState {
        // Switch to the default tab with the selected filter type, if there is one
        return state.activeTabs.find { it is AlertTabType.AlertDefaultTab && it.filterType == filterType }
            ?.let { state.copy(currentTab = it) } ?: state
    }

}
