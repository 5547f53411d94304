/*
 * Applies the same rights-based trimming to incidents. PerformIncidentAction gates all actions;
 * each listed available action survives only if its specific right is held, and the custom action
 * list also needs IncidentExecuteCustomAction. Anvil registers the class as the
 * IncidentActionFilter for AuthScope.
 */
package com.brinolix.opsgenie.domain.util

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableAction
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class DefaultIncidentActionFilter @Inject constructor(private val userRightManager: UserRightManager) : IncidentActionFilter {
    override fun filter(incident: Incident): Incident {
        val hasRightForPerformAction = userRightManager.hasRight(UserRightType.PerformIncidentAction)
        val hasRightForCustomAction = userRightManager.hasRight(UserRightType.IncidentExecuteCustomAction)
        val availableActions = if (hasRightForPerformAction) incident.availableActions else null
        val filteredAvailableActions = availableActions?.let {
            return@let filterIncidentActions(it)
        }

        // Unlike the alert filter, denied custom actions become null rather than an empty list,
        // and a null incident.actions stays null even when allowed.
        return incident.copy(
            availableActions = filteredAvailableActions,
            actions = if (hasRightForPerformAction && hasRightForCustomAction) incident.actions else null
        )
    }

    /**
     * Keeps entries whose action type maps to a held right, preserving order. Entries are
     * IncidentAvailableAction objects, so the match uses their action field and the whole object
     * is kept. Example: Resolve and Close entries with only IncidentResolve held keep just the
     * Resolve entry.
     */
    private fun filterIncidentActions(alertActions: List<IncidentAvailableAction>): List<IncidentAvailableAction> {
        val filteredActions = mutableListOf<IncidentAvailableAction>()
        alertActions.forEach {
            val hasAction = when (it.action) {
                IncidentAvailableActionType.Delete -> userRightManager.hasRight(UserRightType.IncidentDelete)
                IncidentAvailableActionType.Reopen -> userRightManager.hasRight(UserRightType.IncidentReopen)
                IncidentAvailableActionType.Resolve -> userRightManager.hasRight(UserRightType.IncidentResolve)
                IncidentAvailableActionType.Close -> userRightManager.hasRight(UserRightType.IncidentClose)
                IncidentAvailableActionType.AddResponder -> userRightManager.hasRight(UserRightType.IncidentAddResponder)
                IncidentAvailableActionType.RemoveResponder -> userRightManager.hasRight(UserRightType.IncidentRemoveResponder)
                IncidentAvailableActionType.AddStakeholder -> userRightManager.hasRight(UserRightType.IncidentAddStakeholder)
                // No right is mapped for these types, so they are removed for every user.
                IncidentAvailableActionType.UpdatePriority,
                IncidentAvailableActionType.UpdateMessage,
                IncidentAvailableActionType.AddTag,
                IncidentAvailableActionType.Seen,
                IncidentAvailableActionType.Unknown -> false
            }
            if (hasAction) {
                filteredActions.add(it)
            }
        }
        return filteredActions
    }
}
