/*
 * Reads the nullable useDifferentMessageForStatusPage flag from a CreateIncidentState;
 * StatusPageMessageToggleGetter returns this same field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object UseDifferentMessageForStatusPageGetter :
    (CreateIncidentState) -> Boolean? {
    override fun invoke(state: CreateIncidentState): Boolean? {
        return state.useDifferentMessageForStatusPage
    }
}
