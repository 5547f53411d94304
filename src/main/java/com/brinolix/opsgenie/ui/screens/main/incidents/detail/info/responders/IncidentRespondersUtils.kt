/*
 * Decides which actions a responder row offers, from the responder's type and the current user's
 * rights. Users always get SeeUserProfile, preceded by RemoveResponder and EditIncidentRole when
 * the matching rights are held; teams get only RemoveResponder, and only with that right. An empty
 * result is what makes a row unclickable in responderItems.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders

import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.brinolix.opsgenie.domain.model.UserRightType

object IncidentRespondersUtils {

    fun getAvailableActionsForResponder(
        responder: IncidentResponder,
        userRightManager: UserRightManager
    ): List<IncidentRespondersViewModel.ResponderListItemAction> {
        return when (responder.type) {
            IncidentResponderType.User -> buildList {
                if (userRightManager.hasRight(UserRightType.IncidentRemoveResponder)) {
                    add(IncidentRespondersViewModel.ResponderListItemAction.RemoveResponder)
                }
                if (userRightManager.hasRight(UserRightType.IncidentAssignResponseRoles)) {
                    add(IncidentRespondersViewModel.ResponderListItemAction.EditIncidentRole)
                }
                add(IncidentRespondersViewModel.ResponderListItemAction.SeeUserProfile)
            }

            IncidentResponderType.Team -> buildList {
                if (userRightManager.hasRight(UserRightType.IncidentRemoveResponder)) {
                    add(IncidentRespondersViewModel.ResponderListItemAction.RemoveResponder)
                }
            }

            // A responder with no type gets no actions.
            null -> emptyList()
        }
    }

}
