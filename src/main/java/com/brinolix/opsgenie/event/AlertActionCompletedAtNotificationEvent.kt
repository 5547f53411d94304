/*
 * Wraps an alert action and the alert it was taken on. Building the object posts a plain
 * AlertActionCompletedEvent with the same action to the default EventBus.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import org.greenrobot.eventbus.EventBus

class AlertActionCompletedAtNotificationEvent(
    val action: AlertAvailableActionType,
    val alert: Alert
) {

    init {

        // The post runs in init, so just creating this object publishes the plain event.
        EventBus.getDefault().post(
            AlertActionCompletedEvent(
                action = action
            )
        )
    }
}
