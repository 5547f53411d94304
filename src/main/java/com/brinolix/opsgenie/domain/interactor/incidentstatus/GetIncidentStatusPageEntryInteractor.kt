/*
 * Loads the status page entry of one incident by its id, returning the repository's Single
 * directly.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentStatusPageEntryInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetIncidentStatusPageEntryInteractor.Params, IncidentStatusPageEntry>() {

    override fun build(params: Params): Single<IncidentStatusPageEntry> {
        // Nothing is transformed here, so the entry and any error come straight from the
        // repository.
        return incidentRepository.getStatusPageEntry(params.incidentId)
    }

    data class Params(val incidentId: String)
}
