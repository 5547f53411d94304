/*
 * Wraps an alert action and the list of alerts it was taken on. Building the object posts a plain
 * AlertActionCompletedEvent with the same action to the default EventBus.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import org.greenrobot.eventbus.EventBus

class AlertActionCompletedAtAlertListEvent(
    val action: AlertAvailableActionType,
    val alerts: List<Alert>
) {
    init {

        // The post runs in init, so just creating this object publishes the plain event, even when
        // the list is empty.
        EventBus.getDefault().post(
            AlertActionCompletedEvent(
                action = action
            )
        )
    }
}
