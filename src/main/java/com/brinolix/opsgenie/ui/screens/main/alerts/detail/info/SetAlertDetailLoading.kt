/*
 * Reducer that flags an alert detail request as ongoing; SetAlertDetailResult is what clears it
 * again.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class SetAlertDetailLoading : Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(isAlertRequestOngoing = true)
    }
}
