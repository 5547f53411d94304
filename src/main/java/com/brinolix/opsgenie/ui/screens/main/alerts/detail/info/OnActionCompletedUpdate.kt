/*
 * A reducer that merges firstItem into the current alert through updateWith. When the state holds
 * no alert, the alert stays null and firstItem is dropped.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.updateWith

internal class OnActionCompletedUpdate(private val firstItem: Alert):
    (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(
            alert = state.alert?.updateWith(firstItem)
        )
    }
}
