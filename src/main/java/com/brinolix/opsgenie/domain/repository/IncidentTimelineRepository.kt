/*
 * Declares the incident timeline calls: paged reading, adding, updating, deleting, hiding and
 * unhiding entries. All six methods take a token String first, then the incident id. Writes return
 * the affected IncidentTimelineEntryResponse, except delete, which is a Completable.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineResponse
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineFilterOperator
import com.brinolix.opsgenie.domain.model.IncidentTimelineSortOrder
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface IncidentTimelineRepository {

    /**
     * sortOrder defaults to Desc. The nullable paginationEntryTime is given with
     * paginationEntryFilterOperator and paginationLimit to select the page.
     */
    fun getTimelineEntries(
        token: String,
        incidentId: String,
        domainIdentifier: String?,
        showHiddenEntries: Boolean,
        groups: List<IncidentTimelineEntryGroup>,
        paginationLimit: Int,
        paginationEntryTime: Long?,
        paginationEntryFilterOperator: IncidentTimelineFilterOperator,
        sortOrder: IncidentTimelineSortOrder = IncidentTimelineSortOrder.Desc
    ): Single<IncidentTimelineResponse>

    /**
     * descriptionContentType defaults to "plain_text", but the date after it has no default. To
     * rely on the default, date must be named, for example addTimelineEntry(token, id, text, date
     * = null).
     */
    fun addTimelineEntry(
        token: String,
        incidentId: String,
        description: String,
        descriptionContentType: String = "plain_text",
        date: Date?
    ): Single<IncidentTimelineEntryResponse>

    /**
     * Has the same rule as addTimelineEntry: keeping the "plain_text" default requires passing
     * date by name.
     */
    fun updateTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String,
        description: String,
        descriptionContentType: String = "plain_text",
        date: Date?
    ): Single<IncidentTimelineEntryResponse>

    fun deleteTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String
    ): Completable

    fun hideTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String
    ): Single<IncidentTimelineEntryResponse>

    fun unhideTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String
    ): Single<IncidentTimelineEntryResponse>
}
