/*
 * Reducer that drops every actions entry equal to action; an absent action leaves the contents
 * unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class RemoveActionState(private val action: String) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(actions = state.actions.filterNot { it == action })
}
