/*
 * Event pairing an incident with a completed action; merely constructing it also posts an
 * IncidentActionCompletedEvent for that action type on the default EventBus.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import org.greenrobot.eventbus.EventBus

class IncidentActionCompletedAtIncidentListEvent(
    val actionType: IncidentAvailableActionType,
    val incident: Incident
) {
    init {
        EventBus.getDefault().post(IncidentActionCompletedEvent(actionType))
    }
}
