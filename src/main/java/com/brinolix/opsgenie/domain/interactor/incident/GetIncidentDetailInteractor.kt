/*
 * Loads one incident from the repository and passes it through IncidentActionFilter before
 * emitting it, so subscribers get the filtered incident rather than the raw repository result.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentDetailInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository,
        private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<GetIncidentDetailInteractor.Params, Incident>() {

    override fun build(params: Params): Single<Incident> = incidentRepository
            .incidentDetail(params.incidentIdentifier)
            .map {
                // Runs the filter on the fetched incident; if the repository Single fails, map is
                // skipped and the error reaches the subscriber unchanged.
                incidentActionFilter.filter(it)
            }

    data class Params(val incidentIdentifier: IncidentIdentifier)

}
