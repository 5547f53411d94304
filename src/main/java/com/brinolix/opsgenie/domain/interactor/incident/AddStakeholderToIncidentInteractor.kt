/*
 * Adds a user as a stakeholder of an incident by forwarding two ids from Params to addStakeholder
 * and returning its result.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import javax.inject.Inject

class AddStakeholderToIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository)
    : CompletableInteractor<AddStakeholderToIncidentInteractor.Params>() {

    /**
     * Params holds userId before incidentId, while addStakeholder takes incidentId first.
     */
    override fun build(params: AddStakeholderToIncidentInteractor.Params)
            = incidentRepository.addStakeholder(params.incidentId, params.userId)

    data class Params(val userId: String, val incidentId: String)

}
