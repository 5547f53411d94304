/*
 * Loads one page of an incident's timeline. It first gets a timeline token for the incident, then
 * passes that token with the filter, paging and sort settings to the repository. Each raw entry is
 * mapped to a domain entry, and the result is wrapped in an IncidentTimeline with the response's
 * customer, incident and domain identifiers. Errors are routed through
 * retryWhenGetTokenExpireError with a block that invalidates the incident's token.
 */
package com.brinolix.opsgenie.domain.interactor.incidenttimeline

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor
import com.brinolix.opsgenie.domain.model.IncidentTimeline
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineFilterOperator
import com.brinolix.opsgenie.domain.model.IncidentTimelineSortOrder
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository
import com.brinolix.opsgenie.util.extentions.retryWhenGetTokenExpireError

import io.reactivex.Single

import javax.inject.Inject

class GetIncidentTimelineEntriesInteractor @Inject constructor(
    private val incidentTimelineRepository: IncidentTimelineRepository,
    private val getIncidentTimelineTokenInteractor: GetIncidentTimelineTokenInteractor,
    private val incidentTimelineEntryMapper: Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>,
) : SingleInteractor<GetIncidentTimelineEntriesInteractor.Params, IncidentTimeline>() {
    override fun build(params: Params): Single<IncidentTimeline> = with(params) {
        // The token call sits inside defer, so every subscription, including any resubscription by
        // the retry operator, calls execute again and reads the token as it is after invalidation.
        // Built eagerly, the same token Single would be reused.
        Single.defer {
            getIncidentTimelineTokenInteractor.execute(GetIncidentTimelineTokenInteractor.Params(incidentId))
                .flatMap {
                    // The token result is the first argument. The pagination fields are unpacked
                    // into separate limit, entry time and operator arguments.
                    incidentTimelineRepository.getTimelineEntries(
                        it,
                        incidentId,
                        domainIdentifier,
                        showHiddenEntries,
                        groups,
                        pagination.limit,
                        pagination.entryTime,
                        pagination.operator,
                        sortOrder
                    ).map { result ->
                        IncidentTimeline(
                            result.customerId,
                            result.incidentId,
                            result.domainIdentifier,
                            result.timelineEntries.map { incidentTimelineEntryMapper.map(it) }
                        )
                    }
                }
        }.retryWhenGetTokenExpireError {
            // Drop the cached token so the retry fetches a fresh one
            getIncidentTimelineTokenInteractor.invalidateToken(incidentId)
        }
    }

    /**
     * If not given, sortOrder is Desc and domainIdentifier is null, and both are passed to the
     * repository unchanged.
     */
    data class Params(
        val incidentId: String,
        val showHiddenEntries: Boolean,
        val groups: List<IncidentTimelineEntryGroup>,
        val pagination: IncidentTimelinePagination,
        val sortOrder: IncidentTimelineSortOrder = IncidentTimelineSortOrder.Desc,
        val domainIdentifier: String? = null,
    )

    /**
     * entryTime may be null. It goes to the repository together with operator and is not checked
     * here.
     */
    data class IncidentTimelinePagination(
        val limit: Int,
        val entryTime: Long?,
        val operator: IncidentTimelineFilterOperator
    )
}
