/*
 * Selects the tags list from the create-incident state. TagsBinder passes it to listenTo, so tag
 * changes drive the tag group.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object ListenedTagsSelector : (CreateIncidentState) -> List<String> {
    override fun invoke(state: CreateIncidentState): List<String> {
        return state.tags
    }
}
