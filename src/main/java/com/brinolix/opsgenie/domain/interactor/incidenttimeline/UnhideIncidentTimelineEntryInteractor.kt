/*
 * Unhides one entry on an incident's timeline and returns the updated entry as a domain model. It
 * follows the same steps as the hide case: fetch the incident's token, call the repository's
 * unhide method, then map the response. The same retry wrapper invalidates the incident's token
 * through its block.
 */
package com.brinolix.opsgenie.domain.interactor.incidenttimeline

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class UnhideIncidentTimelineEntryInteractor @Inject constructor(
    private val incidentTimelineRepository: IncidentTimelineRepository,
    private val getIncidentTimelineTokenInteractor: GetIncidentTimelineTokenInteractor,
    private val incidentTimelineEntryMapper: Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>
) : SingleInteractor<UnhideIncidentTimelineEntryInteractor.Params, IncidentTimelineEntry>() {

    override fun build(params: Params): Single<IncidentTimelineEntry> {
        // Captured once so the token, the unhide call and the invalidation all refer to one
        // incident.
        val incidentId = params.incidentId
        // Deferred so that every retry fetches a fresh token
        return Single.defer {
            // The unhide call runs only after the token Single emits, and a token error skips the
            // repository call.
            getIncidentTimelineTokenInteractor.execute(GetIncidentTimelineTokenInteractor.Params(incidentId))
                .flatMap { token ->
                    incidentTimelineRepository.unhideTimelineEntry(token, incidentId, params.entryId)
                        .map { incidentTimelineEntryMapper.map(it) }
                }
        }.retryWhenGetTokenExpireError { getIncidentTimelineTokenInteractor.invalidateToken(incidentId) }
    }

    /**
     * entryId selects the entry to unhide within the incident given by incidentId.
     */
    data class Params(val incidentId: String, val entryId: String)
}
