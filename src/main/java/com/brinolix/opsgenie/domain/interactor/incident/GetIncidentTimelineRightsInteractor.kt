/*
 * Fetches the timeline rights for one incident, identified by its id string, directly from the
 * repository with no further processing.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentTimelineRights
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentTimelineRightsInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetIncidentTimelineRightsInteractor.Params, IncidentTimelineRights>() {

    override fun build(params: Params): Single<IncidentTimelineRights> = incidentRepository.getTimelineRights(params.incidentId)

    /**
     * The id is a plain String here, unlike the detail lookup, which takes an IncidentIdentifier.
     */
    data class Params(val incidentId: String)

}
