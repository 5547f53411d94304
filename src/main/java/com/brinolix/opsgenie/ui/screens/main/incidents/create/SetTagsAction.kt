/*
 * Replaces the whole tag list on a copy of the state rather than adding to the existing tags.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetTagsAction(
    private val tags: List<String>
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(tags = tags)
}
