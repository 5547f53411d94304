/*
 * Fetches the response roles assigned on one incident by passing the incident id to the incident
 * repository and returning its list unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetIncidentAssignedResponseRolesInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : SingleInteractor<GetIncidentAssignedResponseRolesInteractor.Params, List<IncidentAssignedResponseRole>>() {

    override fun build(params: Params): Single<List<IncidentAssignedResponseRole>>
            = incidentRepository.getAssignedResponseRoles(params.incidentId)

    /**
     * The incident id is the only input; nothing is validated here.
     */
    data class Params(val incidentId: String)
}
