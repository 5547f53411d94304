/*
 * Wraps IncidentRepository.removeResponders as a CompletableInteractor, forwarding the incident id
 * and both responder id lists and returning the repository's Completable unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class RemoveRespondersOfIncidentInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<RemoveRespondersOfIncidentInteractor.Params>() {

    override fun build(params: Params): Completable {
        return incidentRepository.removeResponders(
            params.incidentId,
            params.responderUserIds,
            params.responderTeamIds
        )
    }

    /**
     * Users and teams are kept in separate lists so one call can remove both kinds of responder;
     * neither list is checked, so an empty one is forwarded as is.
     */
    data class Params(
        val incidentId: String,
        val responderUserIds: List<String>,
        val responderTeamIds: List<String>
    )
}
