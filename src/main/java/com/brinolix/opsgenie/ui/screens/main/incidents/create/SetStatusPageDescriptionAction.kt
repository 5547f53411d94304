/*
 * Sets the status page description to the given text on a copy of the state, keeping all other
 * fields unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetStatusPageDescriptionAction(
    private val statusPageDescription: String
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(statusPageDescription = statusPageDescription)
}
