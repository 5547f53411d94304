/*
 * Reducer that leaves multi-select mode.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

private object CancelSelectionModeReducer :
    (AlertsState) -> AlertsState {

    override fun invoke(state: AlertsState): AlertsState {
        // Null means no tab is in multi-select.
        return state.copy(multiSelectOptions = null)
    }

}
