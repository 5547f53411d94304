/*
 * Selects the tags list from the create-incident state and returns the same list as
 * ListenedTagsSelector.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object TagsSelector : (CreateIncidentState) -> List<String> {
    override fun invoke(state: CreateIncidentState): List<String> {
        return state.tags
    }
}
