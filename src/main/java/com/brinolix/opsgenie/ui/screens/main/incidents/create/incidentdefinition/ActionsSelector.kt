/*
 * Reads the list of action strings out of the create-incident state, as a function from state to
 * value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object ActionsSelector : (CreateIncidentState) -> List<String> {
    override fun invoke(state: CreateIncidentState): List<String> {
        return state.actions
    }
}
