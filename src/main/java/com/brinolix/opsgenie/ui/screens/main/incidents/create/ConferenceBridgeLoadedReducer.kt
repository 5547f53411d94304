/*
 * Stores a newly given list of conference call setups and clears isLoading, then reselects a setup
 * by id. The id comes from the current selection, or from the view model's initial id when nothing
 * is selected yet.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

internal class ConferenceBridgeLoadedReducer(
    private val viewModel: CreateIncidentViewModel,
    private val conferenceCallSetupList: List<ConferenceCallSetup>
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(state: CreateIncidentState): CreateIncidentState {
        val selectedId = state.conferenceBridgeState.selected?.callSetupId ?: viewModel.initialConferenceBridgeId
        return state.copy(conferenceBridgeState = state.conferenceBridgeState.copy(
            isLoading = false,
            selected = conferenceCallSetupList.find { it.callSetupId == selectedId },
            list = conferenceCallSetupList
        ))
    }
}
