/*
 * Reducer that starts multi-select on one tab with nothing selected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

internal class ActivateMultiSelectOptionsReducer(private val tabType: AlertTabType) :
    (AlertsState) -> AlertsState {
    override fun invoke(state: AlertsState): AlertsState {
        // Replaces any earlier options, which drops another tab's selection.
        return state.copy(multiSelectOptions = AlertsMultiSelectOptions(tabType, emptyList()))
    }

}
