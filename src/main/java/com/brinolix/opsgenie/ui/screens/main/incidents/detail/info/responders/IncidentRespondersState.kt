/*
 * Immutable UI state of the responders screen: a request flag, three lists that stay null until
 * set, and two flags for the add-responder button and menu item, which start enabled and visible.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.stategenie.State

data class IncidentRespondersState(
    val ongoingRequest: Boolean = false,
    val responderAlerts: List<Alert>? = null,
    val listOfResponders: List<IncidentResponder>? = null,
    val assignedResponseRoles: List<IncidentAssignedResponseRole>? = null,
    val addResponderButtonEnabledState: Boolean = true,
    val addResponderMenuItemVisibility: Boolean = true
) : State
