/*
 * Fetches the responders of one incident by passing its id straight to the repository; build adds
 * no mapping, filtering or error handling, so the returned Single is the repository's own.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetRespondersOfIncidentInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetRespondersOfIncidentInteractor.Params, List<IncidentResponder>>() {

    override fun build(params: Params): Single<List<IncidentResponder>> {
        return incidentRepository.responders(params.incidentId)
    }

    data class Params(val incidentId: String)
}
