/*
 * Takes the conference bridge selection out of the create-incident state, with its options,
 * loading flag and chosen entry, for the bindings to watch.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

object ConferenceBridgeStateGetter : (CreateIncidentState) -> SelectionState<ConferenceCallSetup> {
    override fun invoke(state: CreateIncidentState) = state.conferenceBridgeState
}
