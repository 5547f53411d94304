package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry

/**
 * Response wrapper for incident status page updates API
 */
data class IncidentStatusPageUpdatesResponse(
    val statusPageEntries: List<IncidentStatusPageUpdateEntry>
)
