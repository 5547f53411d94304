/*
 * Stores one key-value pair on an incident: build forwards the incident id, key and value from
 * Params to the repository's addExtraProperty and returns its result as completable work.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import javax.inject.Inject

class AddExtraPropertyToIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository)
    : CompletableInteractor<AddExtraPropertyToIncidentInteractor.Params>() {

    /**
     * Arguments go in id, key, value order; since all three are strings, a swapped key and value
     * would still compile.
     */
    override fun build(params: Params) = incidentRepository.addExtraProperty(params.incidentId, params.extraPropertyKey, params.extraPropertyValue)

    data class Params(val incidentId: String,
                      val extraPropertyKey: String,
                      val extraPropertyValue: String)
}
