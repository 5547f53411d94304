/*
 * Extends IncidentActionCompletedEvent by adding the incident. The action type goes to the base
 * constructor, and nothing is posted when the object is built.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType

class IncidentActionCompletedAtIncidentDetailEvent(
    val incident: Incident,
    actionType: IncidentAvailableActionType
) : IncidentActionCompletedEvent(actionType) {

}
