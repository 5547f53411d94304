/*
 * Selects statusPageTitleHint from a CreateIncidentState; an empty string here makes
 * StatusPageTitleHintSetter fall back to a string resource.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object StatusPageTitleHintSelector :
    (CreateIncidentState) -> String {
    override fun invoke(state: CreateIncidentState): String {
        return state.statusPageTitleHint
    }
}
