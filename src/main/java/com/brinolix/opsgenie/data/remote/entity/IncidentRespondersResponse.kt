package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentResponder

/**
 * Response wrapper for related responders API
 */
data class IncidentRespondersResponse(
    val responders: List<IncidentResponder>
)
