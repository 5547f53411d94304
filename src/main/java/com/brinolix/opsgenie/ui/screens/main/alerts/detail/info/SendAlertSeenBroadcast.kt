/*
 * Posts a Seen AlertActionCompletedAtAlertDetailEvent for the current alert on the default
 * EventBus. It is a stateless singleton object. Nothing is posted when no alert is loaded.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.event.AlertActionCompletedAtAlertDetailEvent

import org.greenrobot.eventbus.EventBus

internal object SendAlertSeenBroadcast : (AlertDetailInfoState) -> Unit {
    override fun invoke(state: AlertDetailInfoState) {
        val alert = state.alert
        if (alert != null) {
            EventBus.getDefault().post(
                AlertActionCompletedAtAlertDetailEvent(
                    AlertAvailableActionType.Seen,
                    alert
                )
            )
        }
    }
}
