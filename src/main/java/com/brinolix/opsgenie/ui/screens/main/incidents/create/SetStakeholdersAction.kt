/*
 * Replaces the state's stakeholders with the given responders list and leaves every other field as
 * it was through copy.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IdNamePair

internal class SetStakeholdersAction(
    private val responders: List<IdNamePair>
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(stakeholders = responders)
}
