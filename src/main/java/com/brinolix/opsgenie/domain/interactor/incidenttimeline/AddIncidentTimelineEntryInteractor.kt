/*
 * Adds a timeline entry to an incident. It first obtains a timeline token for that incident, then
 * passes the token, description and optional date to the repository, and maps the returned
 * response to the domain entry. A token-expired failure runs a block, given to
 * retryWhenGetTokenExpireError, that invalidates that incident's token.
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
import java.util.Date
import javax.inject.Inject

class AddIncidentTimelineEntryInteractor @Inject constructor(
    internal val incidentTimelineRepository: IncidentTimelineRepository,
    private val getIncidentTimelineTokenInteractor: GetIncidentTimelineTokenInteractor,
    internal val incidentTimelineEntryMapper: Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>
) : SingleInteractor<AddIncidentTimelineEntryInteractor.Params, IncidentTimelineEntry>() {

    /**
     * The date is nullable and goes to the repository unchanged; incidentId selects both the token
     * and the incident that receives the entry.
     */
    data class Params(val incidentId: String, val description: String, val date: Date?)

    override fun build(params: Params): Single<IncidentTimelineEntry> {
        val incidentId = params.incidentId
        /**
         * Wrapped in defer so that every subscription, including any resubscription made by the
         * retry helper, calls execute again and requests the token after it was invalidated,
         * instead of reusing a Single built once.
         */
        val single = Single.defer {
            getIncidentTimelineTokenInteractor.execute(GetIncidentTimelineTokenInteractor.Params(params.incidentId))
                .flatMap { token ->
                    incidentTimelineRepository.addTimelineEntry(
                        token,
                        incidentId = params.incidentId,
                        description = params.description,
                        date = params.date
                    ).map {
                        // The repository's response type is converted here, so subscribers receive
                        // only the domain IncidentTimelineEntry.
                        incidentTimelineEntryMapper.map(it)
                    }
                }
        }
        // Drop the cached token when it has expired so the retry fetches a new one
        return single.retryWhenGetTokenExpireError {
            getIncidentTimelineTokenInteractor.invalidateToken(incidentId)
        }

    }

}
