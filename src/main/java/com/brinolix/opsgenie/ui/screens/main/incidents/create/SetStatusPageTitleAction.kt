/*
 * Sets the status page title to the given text on a copied state and leaves the rest untouched.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetStatusPageTitleAction(
    private val statusPageTitle: String
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(statusPageTitle = statusPageTitle)
}
