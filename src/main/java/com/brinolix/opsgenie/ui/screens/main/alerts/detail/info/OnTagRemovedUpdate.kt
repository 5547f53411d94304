/*
 * A reducer that merges the alert returned by tag removal into the current alert via updateWith.
 * When the state has no alert, it stays null rather than taking newAlert.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.updateWith

internal class OnTagRemovedUpdate(private val newAlert: Alert) :
    (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        val alert = state.alert?.updateWith(newAlert)
        return state.copy(
            alert = alert
        )
    }
}
