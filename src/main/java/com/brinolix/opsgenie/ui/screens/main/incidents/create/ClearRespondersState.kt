/*
 * Reducer that only re-enables user interaction; every other field, responder lists included, is
 * copied unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ClearRespondersState : (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(userInteractionEnabled = true)
}
