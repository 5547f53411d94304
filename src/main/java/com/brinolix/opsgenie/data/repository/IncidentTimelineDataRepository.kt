/*
 * Sends an incident's timeline requests through a Retrofit API created from the authenticated
 * Retrofit instance, building each request body as nested maps. getTimelineEntries always filters
 * on group and hidden state, adds an event-time filter only for pagination, and pairs the filters
 * with the sort order. The add and update methods format an optional date with SERVER_DATE_FORMAT.
 * Hide, unhide and delete pass their arguments straight through. Every method returns the API's
 * Single unchanged, with no caching, mapping or scheduling here.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.IncidentTimelineApi
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineResponse
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineFilterOperator
import com.brinolix.opsgenie.domain.model.IncidentTimelineSortOrder
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.format
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * One instance per AuthenticatedScope component, bound as IncidentTimelineRepository in the
 * AuthScope graph, so the API proxy below is shared by all callers in that scope.
 */
@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class IncidentTimelineDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : IncidentTimelineRepository {

    /**
     * Built once at construction and reused by every method.
     */
    private val incidentTimelineApi = retrofit.create(IncidentTimelineApi::class.java)

    override fun getTimelineEntries(
        token: String,
        incidentId: String,
        domainIdentifier: String?,
        showHiddenEntries: Boolean,
        groups: List<IncidentTimelineEntryGroup>,
        paginationLimit: Int,
        paginationEntryTime: Long?,
        paginationEntryFilterOperator: IncidentTimelineFilterOperator,
        sortOrder: IncidentTimelineSortOrder,
    ): Single<IncidentTimelineResponse> {

        // Always present, even when groups is empty, in which case it carries an empty values
        // list; two groups give a list of their two value strings, matched with Equal.
        val groupFilter = run {
            val values = groups.map { it.value }
            mapOf(
                "values" to values,
                "operator" to IncidentTimelineFilterOperator.Equal.value,
            )
        }
        // With showHiddenEntries true, values [true, false] match both hidden and visible entries;
        // with false, only entries whose isHidden equals false match.
        val hiddenFilter = mapOf(
            "values" to if (showHiddenEntries) listOf(true, false) else listOf(false),
            "operator" to IncidentTimelineFilterOperator.Equal.value,
        )
        // Only paginated calls compare eventTime against the given time, using the caller's
        // operator rather than Equal; without a time this is null.
        val eventTimeFilter = if (paginationEntryTime != null) {
            mapOf(
                "values" to listOf(paginationEntryTime),
                "operator" to paginationEntryFilterOperator.value,
            )
        } else null
        // filterNotNullValues is applied because eventTimeFilter may be null, while the group and
        // isHidden filters never are.
        val filters = (mapOf(
            "group" to groupFilter,
            "isHidden" to hiddenFilter,
            "eventTime" to eventTimeFilter,
        )).filterNotNullValues()
        val body = mapOf(
            "filters" to filters,
            "sortOrder" to sortOrder.value,
        )
        // paginationLimit and domainIdentifier travel outside the body, and these positional
        // arguments must keep the API method's parameter order.
        return incidentTimelineApi.getTimelineEntries(
            token,
            incidentId,
            paginationLimit,
            domainIdentifier,
            body,
        )
    }

    override fun addTimelineEntry(
        token: String,
        incidentId: String,
        description: String,
        descriptionContentType: String,
        date: Date?,
    ): Single<IncidentTimelineEntryResponse> {

        // The content type goes under the key descriptionContentType here, while
        // updateTimelineEntry sends it as contentType; eventTime is null when no date is given.
        val body = mapOf(
            "description" to description,
            "descriptionContentType" to descriptionContentType,
            "eventTime" to date?.format(pattern = SERVER_DATE_FORMAT),
        ).filterNotNullValues()

        return incidentTimelineApi.addTimelineEntry(token, incidentId, body)
    }

    override fun updateTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String,
        description: String,
        descriptionContentType: String,
        date: Date?,
    ): Single<IncidentTimelineEntryResponse> {

        val body = mapOf(
            "description" to description,
            "contentType" to descriptionContentType,
            "eventTime" to date?.format(pattern = SERVER_DATE_FORMAT),
        ).filterNotNullValues()

        return incidentTimelineApi.updateTimelineEntry(
            token,
            incidentId,
            entryId,
            body,
        )
    }

    /**
     * Hide, unhide and delete return whatever type the API method declares.
     */
    override fun hideTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String,
    ) = incidentTimelineApi.hideTimelineEntry(token, incidentId, entryId)

    override fun unhideTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String,
    ) = incidentTimelineApi.unhideTimelineEntry(token, incidentId, entryId)

    override fun deleteTimelineEntry(
        token: String,
        incidentId: String,
        entryId: String,
    ) = incidentTimelineApi.deleteTimelineEntry(token, incidentId, entryId)

    companion object {
        // Milliseconds are included, and the T and Z are quoted literals in the pattern, so they
        // are written as plain characters, not parsed as pattern letters.
        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
