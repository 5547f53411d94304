/*
 * Asks the repository to apply a status action to one incident, then emits the updated incident
 * after passing it through the action filter. Only the inner action value of the chosen action
 * type reaches the repository.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import io.reactivex.Single
import javax.inject.Inject

class ChangeIncidentStatusInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository,
    private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<ChangeIncidentStatusInteractor.Params, Incident>() {

    override fun build(params: Params): Single<Incident> {

        // The filter runs only on the success value, so a repository error reaches the subscriber
        // unchanged.
        return incidentRepository.changeIncidentStatus(params.incidentId, params.action.action)
            .map { incidentActionFilter.filter(it) }
    }

    data class Params(val incidentId: String, val action: IncidentAvailableActionType)
}
