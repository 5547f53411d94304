/*
 * Carries one incident's timeline entries along with its customer and domain identifiers.
 */
package com.brinolix.opsgenie.data.remote.entity

data class IncidentTimelineResponse(
    val customerId: String,
    val incidentId: String,
    val domainIdentifier: String,
    val timelineEntries: List<IncidentTimelineEntryResponse>
)
