/*
 * Reducer that removes every stakeholder whose id equals stakeholderId; an unmatched id leaves the
 * contents unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class RemoveStakeholderState(private val stakeholderId: String) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(stakeholders = state.stakeholders.filterNot { it.id == stakeholderId })
}
