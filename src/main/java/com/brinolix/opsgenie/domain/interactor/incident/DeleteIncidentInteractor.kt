/*
 * Deletes one incident by id by delegating to the repository and signals completion with no
 * payload.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository) :
    CompletableInteractor<DeleteIncidentInteractor.Params>() {

    /**
     * Unlike the other incident interactors, this one applies no action filter, since no incident
     * comes back.
     */
    public override fun build(params: Params): Completable {
        return incidentRepository.deleteIncident(params.incidentId)
    }

    data class Params(val incidentId: String)
}
