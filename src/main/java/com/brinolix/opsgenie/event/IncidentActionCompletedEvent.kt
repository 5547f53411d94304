/*
 * Open base event that holds an incident action type and is extended by source-specific incident
 * events.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType

open class IncidentActionCompletedEvent(
    val actionType: IncidentAvailableActionType
)
