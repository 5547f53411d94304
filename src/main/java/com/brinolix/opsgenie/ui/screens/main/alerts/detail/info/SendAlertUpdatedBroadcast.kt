/*
 * Posts an AlertActionCompletedAtAlertDetailEvent carrying the given action type and the current
 * alert on the default EventBus. Nothing is posted when no alert is loaded.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.event.AlertActionCompletedAtAlertDetailEvent

import org.greenrobot.eventbus.EventBus

internal class SendAlertUpdatedBroadcast(
    private val action: AlertAvailableActionType
) : (AlertDetailInfoState) -> Unit {
    override fun invoke(state: AlertDetailInfoState) {
        val alert = state.alert
        if (alert != null) {
            // The event carries a copy whose description is null, while the alert held in the
            // state keeps its description.
            EventBus.getDefault()
                .post(
                    AlertActionCompletedAtAlertDetailEvent(
                        action,
                        alert.copy(description = null)
                    )
                )
        }
    }
}
