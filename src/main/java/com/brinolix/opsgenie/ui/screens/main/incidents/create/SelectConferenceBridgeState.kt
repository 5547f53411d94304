/*
 * Reducer that stores conferenceBridge as the selected entry of the nested conferenceBridgeState;
 * the nested copy keeps that state's other fields intact.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

internal class SelectConferenceBridgeState(private val conferenceBridge: ConferenceCallSetup) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(conferenceBridgeState = state.conferenceBridgeState.copy(selected = conferenceBridge))
}
