/*
 * Returns a copy of the create-incident state whose summary is the given string.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetSummaryAction(
    private val summary: String
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(summary = summary)
}
