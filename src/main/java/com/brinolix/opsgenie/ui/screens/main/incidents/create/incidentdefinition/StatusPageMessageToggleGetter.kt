/*
 * Reads the nullable useDifferentMessageForStatusPage flag from a CreateIncidentState; it returns
 * the same field as UseDifferentMessageForStatusPageGetter, null included.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object StatusPageMessageToggleGetter :
    (CreateIncidentState) -> Boolean? {
    override fun invoke(state: CreateIncidentState): Boolean? {
        return state.useDifferentMessageForStatusPage
    }
}
