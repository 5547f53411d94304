/*
 * Maps incident timeline operations onto Retrofit calls: filtering and paging entries, and adding,
 * updating, hiding, unhiding and deleting single entries. Each method takes the s2s-auth-token
 * header value as its first argument, so the caller must have a token before any call, and each
 * carries @IgnoreAuthError. Entry edits return the changed entry as IncidentTimelineEntryResponse,
 * and deletion returns no body.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineResponse
import com.brinolix.opsgenie.data.util.IgnoreAuthError

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IncidentTimelineApi {

    @IgnoreAuthError
    @POST("mobileApiV2/incident-timelines/web/{incidentId}/entries")
    fun addTimelineEntry(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Single<IncidentTimelineEntryResponse>

    @IgnoreAuthError
    @PATCH("mobileApiV2/incident-timelines/web/{incidentId}/entries/{entryId}/hide")
    fun hideTimelineEntry(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Path("entryId") entryId: String): Single<IncidentTimelineEntryResponse>

    @IgnoreAuthError
    @PATCH("mobileApiV2/incident-timelines/web/{incidentId}/entries/{entryId}/unhide")
    fun unhideTimelineEntry(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Path("entryId") entryId: String): Single<IncidentTimelineEntryResponse>

    @IgnoreAuthError
    @HTTP(method = "DELETE", path = "mobileApiV2/incident-timelines/web/{incidentId}/entries/{entryId}")
    fun deleteTimelineEntry(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Path("entryId") entryId: String): Completable

    @IgnoreAuthError
    @PUT("mobileApiV2/incident-timelines/web/{incidentId}/entries/{entryId}")
    fun updateTimelineEntry(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Path("entryId") entryId: String, @Body entry: Map<String, @JvmSuppressWildcards Any?>): Single<IncidentTimelineEntryResponse>

    /**
     * A POST that reads data: filters go in the body, paginationLimit is always sent, and
     * domainIdentifier is left out of the URL when null.
     */
    @IgnoreAuthError
    @POST("mobileApiV2/incident-timelines/web/{incidentId}/filter")
    fun getTimelineEntries(@Header("s2s-auth-token") token: String, @Path("incidentId") incidentId: String, @Query("paginationLimit") limit: Int, @Query("domainIdentifier") domainIdentifier: String?, @Body filters: Map<String, @JvmSuppressWildcards Any?>): Single<IncidentTimelineResponse>

}
