/*
 * Fetches one page of status page updates for an incident, leaving all paging to the repository.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentStatusPageUpdatesInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetIncidentStatusPageUpdatesInteractor.Params, List<IncidentStatusPageUpdateEntry>>() {

    override fun build(params: Params): Single<List<IncidentStatusPageUpdateEntry>> {
        // offset and limit are forwarded unchanged, and this class does no bounds checks on them.
        return incidentRepository.getStatusPageUpdates(params.incidentId, params.offset, params.limit)
    }

    /**
     * offset is typed as a nullable String, not an Int, and a null offset is passed on as null.
     */
    data class Params(val incidentId: String,
                      val offset: String?,
                      val limit: Int) // entriesPerRequest

}
