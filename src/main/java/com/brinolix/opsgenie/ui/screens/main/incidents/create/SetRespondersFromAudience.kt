/*
 * Reducer that takes responder users, teams and stakeholders from a ServiceAudience and replaces
 * the current lists with them. It then re-enables user interaction and moves the flow to the
 * RESPONDERS step.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.ServiceAudience

internal class SetRespondersFromAudience(private val audience: ServiceAudience) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(
            responderUsers = audience.responders.users,
            responderTeams = audience.responders.teams,
            stakeholders = audience.stakeholders,
            userInteractionEnabled = true,
            step = CreateIncidentStep.RESPONDERS
        )
}
