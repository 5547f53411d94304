/*
 * Wraps IncidentRepository.removeImpactedServices as a CompletableInteractor, so callers hand over
 * one Params object and get back a Completable that only signals completion or error.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class RemoveImpactedServicesFromIncidentInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<RemoveImpactedServicesFromIncidentInteractor.Params>() {

    /**
     * The repository's Completable is returned as is; nothing here checks the incident id or the
     * service id list, so an empty list is forwarded unchanged.
     */
    override fun build(params: Params): Completable {
        return incidentRepository.removeImpactedServices(
            params.incidentId,
            params.idsOfImpactedServices
        )
    }

    data class Params(
        val incidentId: String,
        val idsOfImpactedServices: List<String>
    )
}
