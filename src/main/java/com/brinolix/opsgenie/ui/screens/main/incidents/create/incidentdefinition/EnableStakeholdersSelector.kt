/*
 * Reads the enableStakeholders flag from the create-incident state, as a function from state to
 * value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object EnableStakeholdersSelector : (CreateIncidentState) -> Boolean {
    override fun invoke(state: CreateIncidentState): Boolean {
        return state.enableStakeholders
    }
}
