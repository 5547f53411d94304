/*
 * Immutable screen state for editing a responder's roles. While allResponseRoles is null, there
 * are no list rows and swipe refresh is enabled.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import com.brinolix.opsgenie.domain.model.IncidentResponseRole
import com.brinolix.stategenie.State

data class IncidentEditResponseRolesOfResponderState(
    val idsOfNewRolesOfResponder: List<String> = emptyList(),
    val allResponseRoles: List<IncidentResponseRole>? = null,
    val isUpdateRolesOfResponderRequestProcessing: Boolean = false,
    val getRolesRequestIsOngoing: Boolean = false,
    val hasRolesOfResponderChanged: Boolean = false,
    val responderFullName: String = ""
) : State
