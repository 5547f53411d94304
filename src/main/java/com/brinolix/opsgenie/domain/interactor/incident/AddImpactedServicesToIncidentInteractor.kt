/*
 * Links services to an incident: build forwards the incident id and service id list from Params to
 * addImpactedServices, returning the repository result unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import javax.inject.Inject

class AddImpactedServicesToIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository)
    : CompletableInteractor<AddImpactedServicesToIncidentInteractor.Params>() {

    /**
     * The id list is handed over as is, so empty or duplicate entries reach the repository.
     */
    override fun build(params: Params) = incidentRepository.addImpactedServices(params.incidentId, params.idsOfImpactedServices)

    data class Params(val incidentId: String,
                      val idsOfImpactedServices: List<String>)
}
