/*
 * Holds an incident's timeline entries together with its customer, incident and domain
 * identifiers.
 */
package com.brinolix.opsgenie.domain.model

data class IncidentTimeline(
    val customerId: String,
    val incidentId: String,
    val domainIdentifier: String,
    val entries: List<IncidentTimelineEntry>,
)
