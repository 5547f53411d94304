/*
 * A state reducer that clears isAlertActionOngoing once an action finishes, leaving all other
 * state fields unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class OnActionCompletedReset: (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(
            isAlertActionOngoing = false
        )
    }
}
