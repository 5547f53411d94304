/*
 * Reducer that maps each ImpactedService to an IdNamePair of its id and name and replaces
 * impactedServices with the result, dropping any other service fields.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.ImpactedService

internal class SetServicesState(private val services: List<ImpactedService>) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(impactedServices = services.map { IdNamePair(it.id, it.name) })
}
