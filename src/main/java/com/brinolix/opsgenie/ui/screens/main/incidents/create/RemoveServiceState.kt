/*
 * Reducer that removes every impacted service whose id equals serviceId; an unmatched id leaves
 * the contents unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class RemoveServiceState(private val serviceId: String) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(impactedServices = state.impactedServices.filterNot { it.id == serviceId })
}
