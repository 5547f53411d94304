/*
 * Turns the state's responder list into display rows: all team responders first, with the
 * incident's owner team moved to the top, then user responders in their original order. Each row's
 * aware flag comes from its matching entry in responderAlerts, and its clickability from whether
 * IncidentRespondersUtils offers any action for it. Returns null when listOfResponders is null.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.model.IncidentResponderType

internal fun IncidentRespondersState.responderItems(incident: Incident, userRightManager: UserRightManager) = listOfResponders?.let { list ->
    buildList {
        val sortedOwnerTeamFirstTeamResponders = list
            .filter { it.type == IncidentResponderType.Team }
            .sortedWith { p0, p1 ->
                val p0IsOwnerTeam = incident.teamId == p0.responderId
                val p1IsOwnerTeam = incident.teamId == p1.responderId

                // Comparing p1 against p0 puts true before false, so the owner team sorts first;
                // sortedWith is stable, so the other teams keep their order.
                return@sortedWith p1IsOwnerTeam.compareTo(p0IsOwnerTeam)
            }
        // Responders with a null type match neither filter and get no row.
        val users = list.filter { it.type == IncidentResponderType.User }

        sortedOwnerTeamFirstTeamResponders.forEach { responder ->
            val associatedAlert = if (responder.responderAlertId != null && responderAlerts != null) {
                responderAlerts.firstOrNull { it.id == responder.responderAlertId }
            } else {
                null
            }

            // False when there is no alert id, no responderAlerts, or no alert with that id.
            val isAwareStatusVisible = associatedAlert?.acknowledged == true || associatedAlert?.isSeen == true
            val isOwnerTeam = (incident.teamId == responder.responderId)
            val teamRole = if (isOwnerTeam) "Owner team" else "Responder team"
            // The owner team is never clickable, even when the current user may remove responders.
            val isClickable = !isOwnerTeam
                    && IncidentRespondersUtils.getAvailableActionsForResponder(responder, userRightManager).isNotEmpty()

            // A team with a null responderId or name throws here.
            add(
                ResponderListItem.Team(
                    responderId = responder.responderId!!,
                    isClickable = isClickable,
                    teamName = responder.name!!,
                    role = teamRole,
                    aware = isAwareStatusVisible
                )
            )
        }
        users.forEach { responder ->
            val associatedAlert = if (responder.responderAlertId != null && responderAlerts != null) {
                responderAlerts.firstOrNull { it.id == responder.responderAlertId }
            } else {
                null
            }
            val isAwareStatusVisible = associatedAlert?.acknowledged == true || associatedAlert?.isSeen == true
            // Joins the names of every assigned role listing this user, e.g. "Commander, Scribe";
            // with no match or no role list it falls back to userName, or "" if that is null.
            val emailRoles = if (assignedResponseRoles != null) {
                assignedResponseRoles.filter { assignedRole ->
                    assignedRole.userList.any { it.id == responder.responderId }
                }.joinToString { it.responseRoleName }
            } else {
                null
            }.let { roleText -> if (roleText.isNullOrEmpty()) (responder.userName ?: "") else roleText }

            add(
                ResponderListItem.User(
                    responderId = responder.responderId!!,
                    isClickable = IncidentRespondersUtils.getAvailableActionsForResponder(responder, userRightManager)
                        .isNotEmpty(),
                    fullName = responder.name ?: "-",
                    emailRoles = emailRoles,
                    aware = isAwareStatusVisible
                )
            )
        }
    }
}
