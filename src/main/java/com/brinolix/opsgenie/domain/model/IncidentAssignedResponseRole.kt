/*
 * Holds one response role assigned to an incident, along with the users filling that role.
 */
package com.brinolix.opsgenie.domain.model

data class IncidentAssignedResponseRole(
    val incidentId: String,
    val responseRoleId: String,
    val responseRoleName: String,
    val userList: List<ResponseRoleUser>
) {
    data class ResponseRoleUser(
        val id: String,
        val name: String
    )
}
