/*
 * Function object that reads the conference bridge selection state out of a create-incident state,
 * so binding code can pass this slice lookup around as a value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

internal object ConferenceBridgeStateSelector :
    (CreateIncidentState) -> SelectionState<ConferenceCallSetup> {
    override fun invoke(state: CreateIncidentState): SelectionState<ConferenceCallSetup> {
        return state.conferenceBridgeState
    }
}
