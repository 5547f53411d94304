/*
 * Carries the list of assigned response roles for an incident from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole

data class IncidentAssignedResponseRolesResponse(
    val assignedResponseRoleList: List<IncidentAssignedResponseRole>,
)
