package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Incident

/**
 * Response wrapper for incident list API
 */
data class IncidentListResponse(
    val incidents: List<Incident>?
)
