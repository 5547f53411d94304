/*
 * Wraps IncidentRepository.removeResponseRoleFromResponder as a CompletableInteractor, turning one
 * Params object into the repository call and returning its Completable unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class RemoveIncidentResponseRoleFromResponderInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<RemoveIncidentResponseRoleFromResponderInteractor.Params>() {

    override fun build(params: Params): Completable {
        return incidentRepository.removeResponseRoleFromResponder(
            params.incidentId,
            params.responseRoleId,
            params.userId
        )
    }

    /**
     * The three ids are passed in the order incident, role, user; since all are Strings, the
     * compiler would not catch a swapped order here or in the call.
     */
    data class Params(
        val incidentId: String,
        val responseRoleId: String,
        val userId: String
    )
}
