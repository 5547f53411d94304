/*
 * Selects the non-null statusPageTitleText from a CreateIncidentState, the value
 * StatusPageTitleTextUpdater writes into the title field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object StatusPageTitleTextSelector :
    (CreateIncidentState) -> String {
    override fun invoke(state: CreateIncidentState): String {
        return state.statusPageTitleText
    }
}
