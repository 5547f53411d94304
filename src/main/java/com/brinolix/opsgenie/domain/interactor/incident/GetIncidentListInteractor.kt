/*
 * Fetches a page of incidents for one filter type and passes them through IncidentActionFilter via
 * the filterActionsOfIncidents extension. Params holds the page size, an insertedAt value that
 * defaults to an empty string, and the filter type.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfIncidents
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentListInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository,
        private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<GetIncidentListInteractor.Params, List<Incident>>() {


    /**
     * incidentList takes insertedAt before limit, the reverse of the saved-search call, and
     * receives the filter type as its name string rather than the object itself.
     */
    override fun build(params: Params): Single<List<Incident>> = incidentRepository
            .incidentList(
                    params.insertedAt,
                    params.limit,
                    params.filterType.name
            )
            .filterActionsOfIncidents(incidentActionFilter)

    data class Params(
            val limit: Int,
            val insertedAt: String = "",
            val filterType: IncidentFilterType
    )
}
