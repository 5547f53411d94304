/*
 * Strips alert actions that the signed-in user has no right to perform, using UserRightManager
 * checks. The general PerformAlertAction right gates everything; without it, both the built-in and
 * the custom action lists are cleared. With it, each built-in action is kept only if its matching
 * right is held, while custom actions also need AlertCustomAction. Anvil binds this class as the
 * AlertActionFilter for AuthScope.
 */
package com.brinolix.opsgenie.domain.util

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class DefaultAlertActionFilter @Inject constructor(private val userRightManager: UserRightManager) : AlertActionFilter {
    override fun filter(alert: Alert): Alert {
        val hasRightForPerformAction = userRightManager.hasRight(UserRightType.PerformAlertAction)
        val hasRightForCustomAction = userRightManager.hasRight(UserRightType.AlertCustomAction)
        // Nulling the list here makes the let below skip filtering, so an alert viewed without
        // PerformAlertAction ends up with null availableActions rather than an empty list.
        val availableActions = if (hasRightForPerformAction) alert.availableActions else null

        val filteredAvailableActions = availableActions?.let {
            return@let filterAlertActions(it)
        }
        // Custom actions need both rights, and a missing list on the alert becomes empty, so the
        // copy never carries null actions.
        val actions: List<String> = if (hasRightForPerformAction && hasRightForCustomAction) {
            alert.actions ?: emptyList()
        } else {
            emptyList()
        }

        return alert.copy(actions = actions, availableActions = filteredAvailableActions)
    }

    /**
     * Walks the actions in order and keeps each one whose mapped right is held, so order is
     * preserved and duplicates survive if both pass. Example: [Ack, Close, Seen] with only
     * AlertAck held yields [Ack].
     */
    private fun filterAlertActions(alertActions: List<AlertAvailableActionType>): List<AlertAvailableActionType> {
        val filteredActions = mutableListOf<AlertAvailableActionType>()
        alertActions.forEach {
            val hasAction = when (it) {
                AlertAvailableActionType.Ack -> userRightManager.hasRight(UserRightType.AlertAck)
                AlertAvailableActionType.AddNote -> userRightManager.hasRight(UserRightType.AlertAddNote)
                AlertAvailableActionType.AddResponder -> userRightManager.hasRight(UserRightType.AlertAddResponder)
                AlertAvailableActionType.AddTag -> userRightManager.hasRight(UserRightType.AlertEditTags)
                AlertAvailableActionType.Assign -> userRightManager.hasRight(UserRightType.AlertAssign)
                AlertAvailableActionType.Close -> userRightManager.hasRight(UserRightType.AlertClose)
                AlertAvailableActionType.Delete -> userRightManager.hasRight(UserRightType.AlertDelete)
                AlertAvailableActionType.Escalate -> userRightManager.hasRight(UserRightType.AlertEscalateNext)
                AlertAvailableActionType.Ownership -> userRightManager.hasRight(UserRightType.AlertTakeOwnership)
                AlertAvailableActionType.Snooze -> userRightManager.hasRight(UserRightType.AlertSnooze)
                AlertAvailableActionType.Unack -> userRightManager.hasRight(UserRightType.AlertUnack)
                // These types have no mapped right and are always dropped, even when the user
                // holds every right.
                AlertAvailableActionType.UpdateMessage,
                AlertAvailableActionType.UpdatePriority,
                AlertAvailableActionType.Seen,
                AlertAvailableActionType.Custom,
                AlertAvailableActionType.Unknown -> {
                    false
                }
            }
            if (hasAction) {
                filteredActions.add(it)
            }
        }
        return filteredActions
    }
}
