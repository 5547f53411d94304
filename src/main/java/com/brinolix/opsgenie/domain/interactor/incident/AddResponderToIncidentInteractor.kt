/*
 * Adds a responder to an incident: build passes the incident id, responder id and type from Params
 * to addResponder and returns its result.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import javax.inject.Inject

class AddResponderToIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository)
    : CompletableInteractor<AddResponderToIncidentInteractor.Params>() {

    /**
     * Params declares type first, but the repository takes it last: incident, responder, type.
     */
    override fun build(params: Params) = incidentRepository.addResponder(params.incidentId, params.responderId, params.type)

    data class Params(val type: String,
                      val incidentId: String,
                      val responderId: String)

}
