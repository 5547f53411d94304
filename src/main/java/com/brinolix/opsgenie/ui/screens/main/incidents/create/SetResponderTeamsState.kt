/*
 * Reducer that replaces responderTeams wholesale with the given list; responderUsers and
 * stakeholders are left as they were.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IdNamePair

internal class SetResponderTeamsState(private val responderTeams: List<IdNamePair>) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(responderTeams = responderTeams)
}
