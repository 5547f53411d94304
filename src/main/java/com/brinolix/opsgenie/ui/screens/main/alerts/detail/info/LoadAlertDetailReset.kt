/*
 * A state reducer that clears isAlertRequestOngoing and keeps every other field of the copied
 * state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class LoadAlertDetailReset: (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(
            isAlertRequestOngoing = false
        )
    }
}
