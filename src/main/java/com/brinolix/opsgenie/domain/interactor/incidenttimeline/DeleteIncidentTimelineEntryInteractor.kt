/*
 * Deletes one timeline entry from an incident by obtaining that incident's timeline token and
 * passing it, with the entry id, to the repository. It completes with no value, and on a
 * token-expired error the incident's token is invalidated through the retry helper.
 */
package com.brinolix.opsgenie.domain.interactor.incidenttimeline

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError
import io.reactivex.Completable
import javax.inject.Inject

class DeleteIncidentTimelineEntryInteractor @Inject constructor(
    internal val incidentTimelineRepository: IncidentTimelineRepository,
    private val getIncidentTimelineTokenInteractor: GetIncidentTimelineTokenInteractor
) : CompletableInteractor<DeleteIncidentTimelineEntryInteractor.Params>() {

    /**
     * entryId names the entry to remove within the incident given by incidentId, which also
     * selects the token.
     */
    data class Params(val incidentId: String, val entryId: String)

    public override fun build(params: Params): Completable {
        val incidentId = params.incidentId
        /**
         * defer makes each subscription, a retried one too, fetch the token again instead of
         * reusing the Single built the first time.
         */
        val completable = Completable.defer {
            getIncidentTimelineTokenInteractor.execute(GetIncidentTimelineTokenInteractor.Params(params.incidentId))
                .flatMapCompletable { token ->
                    incidentTimelineRepository.deleteTimelineEntry(
                        token,
                        incidentId = params.incidentId,
                        entryId = params.entryId
                    )
                }
        }
        // Drop the cached token when it has expired so the retry fetches a new one
        return completable.retryWhenGetTokenExpireError {
            getIncidentTimelineTokenInteractor.invalidateToken(incidentId)
        }
    }

}
