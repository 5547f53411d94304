/*
 * Returns a copy of the state with the conference bridge's isLoading set to true, keeping its
 * selection and list unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ConferenceBridgeLoadingReducer : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(state: CreateIncidentState): CreateIncidentState {
        return state.copy(conferenceBridgeState = state.conferenceBridgeState.copy(isLoading = true))
    }
}
