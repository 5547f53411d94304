/*
 * Reducer that replaces responderUsers wholesale with the given list; responderTeams and
 * stakeholders are left as they were.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IdNamePair

internal class SetResponderUsersState(private val responderUsers: List<IdNamePair>) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(responderUsers = responderUsers)
}
