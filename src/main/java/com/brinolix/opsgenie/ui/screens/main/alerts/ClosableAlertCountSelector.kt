/*
 * Reads from the alerts state how many of the selected alerts can be closed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

object ClosableAlertCountSelector : (AlertsState) -> Int {
    override fun invoke(state: AlertsState): Int {
        return state.multiSelectOptions.numberOfClosableAlerts
    }

}
