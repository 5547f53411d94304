/*
 * Reducer that marks no alert action as ongoing; ShowAlertActionsControllerFlow sets the same flag
 * back to true.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class HideAlertActionsControllerFlow :
    Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(isAlertActionOngoing = false)
    }
}
