/*
 * Reducer that replaces the whole actions list with the given one instead of merging it with
 * existing entries.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetActionsState(private val actions: List<String>) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(actions = actions)
}
