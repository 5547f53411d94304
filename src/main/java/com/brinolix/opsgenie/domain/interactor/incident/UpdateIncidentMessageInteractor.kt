/*
 * Updates an incident's message through IncidentRepository.updateMessage, then passes the returned
 * Incident through IncidentActionFilter before emitting it, so subscribers receive the filtered
 * model rather than the raw repository result.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import io.reactivex.Single
import javax.inject.Inject

class UpdateIncidentMessageInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository,
    private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<UpdateIncidentMessageInteractor.Params, Incident>() {

    override fun build(params: Params): Single<Incident> {
        // map runs only when updateMessage succeeds; an error skips the filter and reaches the
        // subscriber unchanged, and an exception thrown inside filter becomes an error of this
        // Single.
        return incidentRepository.updateMessage(
            params.incidentId,
            params.message
        ).map { incidentActionFilter.filter(it) }
    }

    data class Params(
        val incidentId: String,
        val message: String
    )
}
