/*
 * Reads the impacted services list from the create-incident state, wrapped as a function value for
 * code that takes a state selector.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object ImpactedServicesGetter : (CreateIncidentState) -> List<IdNamePair> {
    override fun invoke(state: CreateIncidentState): List<IdNamePair> {
        return state.impactedServices
    }
}
