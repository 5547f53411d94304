/*
 * Updates one incident timeline entry's description and date. It first gets a timeline token for
 * the incident, then calls the repository's update with that token, and finally maps the response
 * into the domain model. The whole chain is wrapped by retryWhenGetTokenExpireError, which is
 * handed a callback that invalidates the token for this incident.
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

class UpdateIncidentTimelineEntryInteractor @Inject constructor(
    private val incidentTimelineRepository: IncidentTimelineRepository,
    private val getIncidentTimelineTokenInteractor: GetIncidentTimelineTokenInteractor,
    private val incidentTimelineEntryMapper: Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>,
) : SingleInteractor<UpdateIncidentTimelineEntryInteractor.Params, IncidentTimelineEntry>() {

    /**
     * Inside with(), `this` is the incident id string, so each `this` below means
     * params.incidentId and not the interactor.
     */
    override fun build(params: Params): Single<IncidentTimelineEntry> =
        with(params.incidentId) {
            // defer rebuilds the chain on every subscription. A retry therefore asks
            // getIncidentTimelineTokenInteractor for a token again instead of replaying the first
            // token Single.
            Single.defer {
                getIncidentTimelineTokenInteractor.execute(
                    GetIncidentTimelineTokenInteractor.Params(
                        incidentId = this
                    )
                )
                    .flatMap { timelineToken ->
                        incidentTimelineRepository.updateTimelineEntry(
                            token = timelineToken,
                            incidentId = this,
                            entryId = params.entryId,
                            description = params.description,
                            date = params.date

                        ).map(incidentTimelineEntryMapper::map)
                    }
            }.retryWhenGetTokenExpireError {
                // The token is invalidated by incident id, so the next deferred subscription
                // fetches a token for this same incident rather than reusing the old one.
                getIncidentTimelineTokenInteractor.invalidateToken(this)
            }
        }

    /**
     * date may be null and is passed to the repository unchanged; entryId and description are
     * forwarded without any checks here.
     */
    data class Params(
        val incidentId: String,
        val entryId: String,
        val description: String,
        val date: Date?
    )
}
