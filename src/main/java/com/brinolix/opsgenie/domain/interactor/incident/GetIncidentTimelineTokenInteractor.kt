/*
 * Supplies an incident's timeline token, keeping each fetched token in an in-memory map per
 * incident id so later requests skip the repository. Under AuthenticatedScope one instance and its
 * map are shared within that scope; invalidateToken drops an entry so the next build fetches anew.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

@AuthenticatedScope
class GetIncidentTimelineTokenInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetIncidentTimelineTokenInteractor.Params, String>() {

    // Cached timeline tokens, keyed by incident id
    private val timelineTokenMap = mutableMapOf<String, String>()

    fun invalidateToken(incidentId: String) {
        timelineTokenMap.remove(incidentId)
    }

    override fun build(params: Params): Single<String> = params.run {
        val timelineToken = timelineTokenMap[incidentId]
        if (timelineToken != null) {
            Single.just(timelineToken)
        } else
            incidentRepository.getTimelineToken(incidentId)
                    .doOnSuccess { token ->
                        timelineTokenMap[incidentId] = token
                    }
    }

    data class Params(val incidentId: String)

}
