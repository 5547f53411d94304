/*
 * Reads from the alerts state how many of the selected alerts can be unacked.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

object UnackableAlertCountSelector : (AlertsState) -> Int {
    override fun invoke(state: AlertsState): Int {
        return state.multiSelectOptions.numberOfUnackableAlerts
    }

}
