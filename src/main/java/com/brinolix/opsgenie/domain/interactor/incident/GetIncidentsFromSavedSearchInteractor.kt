/*
 * Loads a page of incidents that match a saved search and runs them through IncidentActionFilter
 * with filterActionsOfIncidents, as the incident list query does.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfIncidents
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentsFromSavedSearchInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository,
        private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<GetIncidentsFromSavedSearchInteractor.Params, List<Incident>>() {

    /**
     * Arguments go in the order limit, insertedAt, savedSearchId, which differs from
     * incidentList's insertedAt-first order, so take care when editing either call.
     */
    override fun build(params: Params): Single<List<Incident>> = incidentRepository
            .incidentsFromSavedSearch(
                    params.limit,
                    params.insertedAt,
                    params.savedSearchId
            )
            .filterActionsOfIncidents(incidentActionFilter)

    data class Params(
            val limit: Int,
            val insertedAt: String = "",
            val savedSearchId: String
    )

}
