package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentResponseRole

/**
 * Response wrapper for incident response roles API
 */
data class IncidentResponseRolesResponse(
    val responseRoleList: List<IncidentResponseRole>
)
