/*
 * A reducer that merges the event's alert into the current alert via updateWith. A null alert
 * stays null. OnAlertActionCompletedNotification builds it only after the ids match.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.updateWith
import com.brinolix.opsgenie.event.AlertActionCompletedAtNotificationEvent

internal class OnAlertActionCompletedUpdate(
    private val event: AlertActionCompletedAtNotificationEvent
) : (AlertDetailInfoState) -> AlertDetailInfoState {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(
            alert = state.alert?.updateWith(event.alert)
        )
    }
}
