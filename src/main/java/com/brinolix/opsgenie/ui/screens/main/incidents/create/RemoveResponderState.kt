/*
 * Reducer that filters responderId out of both responderUsers and responderTeams, so the caller
 * does not need to know which list holds it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class RemoveResponderState(private val responderId: String) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(
            responderUsers = state.responderUsers.filterNot { it.id == responderId },
            responderTeams = state.responderTeams.filterNot { it.id == responderId }
        )
}
