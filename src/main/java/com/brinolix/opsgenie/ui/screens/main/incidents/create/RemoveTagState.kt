/*
 * Reducer that removes every tag equal to tag, so duplicates go together; an absent tag changes
 * nothing.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class RemoveTagState(private val tag: String) : (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(tags = state.tags.filterNot { it == tag })
}
