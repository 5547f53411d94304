/*
 * Changes an incident's priority through the repository and passes the incident it returns through
 * the action filter before emitting it as a Single.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import io.reactivex.Single
import javax.inject.Inject

class UpdateIncidentPriorityInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository,
        private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<UpdateIncidentPriorityInteractor.Params, Incident>() {

    override fun build(params: Params): Single<Incident> {
        // The priority is sent to the repository as its name string, not as the Priority object,
        // and the repository's incident is handed to IncidentActionFilter.filter, whose result is
        // what subscribers receive.
        return incidentRepository
                .updatePriority(params.incidentId, params.priority.name)
                .map(incidentActionFilter::filter)
    }

    data class Params(
            val incidentId: String,
            val priority: Priority
    )
}
