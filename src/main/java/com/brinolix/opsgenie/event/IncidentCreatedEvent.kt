/*
 * Event whose only content is an Incident instance.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Incident

class IncidentCreatedEvent(
    val incident: Incident
)
