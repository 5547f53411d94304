/*
 * Gives a user a response role within an incident: build forwards the three ids from Params to
 * addResponseRoleToResponder and returns its result.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import javax.inject.Inject

class AddIncidentResponseRoleToResponderInteractor @Inject constructor(private val incidentRepository: IncidentRepository)
    : CompletableInteractor<AddIncidentResponseRoleToResponderInteractor.Params>() {

    /**
     * Order is incident, role, user; all are strings, so a misordered call would still compile.
     */
    override fun build(params: Params)
            = incidentRepository.addResponseRoleToResponder(params.incidentId, params.responseRoleId, params.userId)

    data class Params(val incidentId: String,
                      val responseRoleId: String,
                      val userId: String)

}
