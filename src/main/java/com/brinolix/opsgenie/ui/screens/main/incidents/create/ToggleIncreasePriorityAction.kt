/*
 * Flips increasePriority on a copy of the state, so two applications cancel each other out.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ToggleIncreasePriorityAction : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(increasePriority = !state.increasePriority)
}
