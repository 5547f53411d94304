/*
 * Reducer that marks an alert action as ongoing; HideAlertActionsControllerFlow resets the flag.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class ShowAlertActionsControllerFlow :
    Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(isAlertActionOngoing = true)
    }
}
