/*
 * Maps incident operations onto Retrofit calls under mobileApiV2: creating, reading and paging
 * incidents; editing their message, status, priority, tags, details, impacted services,
 * responders, stakeholders and response roles; and reading related alerts, chat channels,
 * status-page data, templates and timeline access. Most writes take a loosely typed map that the
 * configured converter writes as the body, so field names are not checked at compile time. Single
 * calls deliver a parsed response, and Completable calls only report success or failure.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.EmailNotificationTemplatesResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentAssignedResponseRolesResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentAssociatedAlertsResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentChatChannelsResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentListResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentResponderAlertsResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentRespondersResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentResponseRolesResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentStatusPageUpdatesResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineRightsResponse
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineTokenResponse
import com.brinolix.opsgenie.domain.model.AudienceTemplate
import com.brinolix.opsgenie.domain.model.ImpactedServiceInfo
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentStatusEditEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.domain.model.IncidentTemplateInfo

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IncidentApi {
    @POST("mobileApiV2/incidents/create")
    fun createIncident(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Incident>

    /**
     * Removing details is a POST to its own remove-details path, not a DELETE, and the keys to
     * remove travel in the body; addExtraProperty below posts to the details path.
     */
    @POST("mobileApiV2/incidents/{incidentId}/remove-details")
    fun removeExtraProperty(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    @POST("mobileApiV2/incidents/{incidentId}/details")
    fun addExtraProperty(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    @POST("mobileApiV2/incidents/{incidentId}/add-impacted-services")
    fun addImpactedServices(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    /**
     * Mirrors addImpactedServices with a separate POST path rather than a DELETE on the same
     * resource.
     */
    @POST("mobileApiV2/incidents/{incidentId}/remove-impacted-services")
    fun removeImpactedServices(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    /**
     * Uses PUT, unlike the other incident edits, and the action to run is set only by the body
     * contents.
     */
    @PUT("mobileApiV2/incidents/{incidentId}/custom-action")
    fun executeAction(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    @DELETE("mobileApiV2/incidents/{incidentId}")
    fun deleteIncident(@Path("incidentId") incidentId: String): Completable

    /**
     * Like changeIncidentStatus, updatePriority and addTag, this returns the incident in the
     * response, while the Completable edits return no updated state.
     */
    @POST("mobileApiV2/incidents/{incidentId}/message")
    fun updateMessage(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Incident>

    @POST("mobileApiV2/incidents/{incidentId}/status")
    fun changeIncidentStatus(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Incident>

    @POST("mobileApiV2/incidents/{incidentId}/priority")
    fun updatePriority(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Incident>

    @POST("mobileApiV2/incidents/{incidentId}/impact-dates")
    fun updateImpactDates(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    @POST("mobileApiV2/incidents/{incidentId}/responder")
    fun addResponder(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment the base URL carries, unlike the relative paths around it.
     */
    @POST("/mobileApiV2/incidents/{incidentId}/remove-responders")
    fun removeResponders(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    @POST("mobileApiV2/incidents/{incidentId}/tag")
    fun addTag(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Incident>

    @POST("mobileApiV2/incidents/{incidentId}/stakeholders")
    fun addStakeholder(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    /**
     * qualifier fills the path as given; when identifierType is null, Retrofit leaves that query
     * parameter out, so the request carries only the qualifier.
     */
    @GET("mobileApiV2/incidents/{qualifier}/detail")
    fun incidentDetail(
        @Path("qualifier") qualifier: String,
        @Query("identifierType") identifierType: String?
    ): Single<Incident>

    /**
     * A null startKey omits the parameter from the URL; otherwise the Long is written in decimal
     * form.
     */
    @GET("mobileApiV2/incidents/{incidentId}/associatedAlerts")
    fun associatedAlerts(
        @Path("incidentId") incidentId: String,
        @Query("startKey") startKey: Long?
    ): Single<IncidentAssociatedAlertsResponse>

    @GET("mobileApiV2/incidents/{incidentId}/responderAlerts")
    fun responderAlerts(
        @Path("incidentId") incidentId: String
    ): Single<IncidentResponderAlertsResponse>

    @GET("mobileApiV2/incidents/{incidentId}/responders")
    fun responders(
        @Path("incidentId") incidentId: String
    ): Single<IncidentRespondersResponse>

    @GET("mobileApiV2/incidents/{incidentId}/chat/channels")
    fun chatChannels(
        @Path("incidentId") incidentId: String
    ): Single<IncidentChatChannelsResponse>

    @GET("mobileApiV2/services")
    fun customerServices(): Single<ImpactedServiceInfo>

    /**
     * A POST used as a lookup: the body says what to resolve, and the reply has the same
     * IncidentRespondersResponse type as responders().
     */
    @POST("mobileApiV2/responder-names")
    fun getResponderNames(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<IncidentRespondersResponse>

    @GET("mobileApiV2/services/{serviceId}/audienceTemplate")
    fun audienceTemplate(
        @Path("serviceId") serviceId: String
    ): Single<AudienceTemplate>

    /**
     * The filterType query parameter is filled from the argument named identifier, and insertedAt
     * is a String, so the caller formats it; for example, limit 20 gives limit=20 in the query.
     */
    @GET("mobileApiV2/incidents/list")
    fun incidentList(
        @Query("limit") limit: Int,
        @Query("filterType") identifier: String,
        @Query("insertedAt") insertedAt: String
    ): Single<IncidentListResponse>

    /**
     * Uses the same limit and insertedAt paging as incidentList but filters by savedSearchId
     * instead of filterType, and both calls return IncidentListResponse.
     */
    @GET("mobileApiV2/incidents/incidentsFromSavedSearch")
    fun incidentsFromSavedSearch(
        @Query("limit") limit: Int,
        @Query("insertedAt") insertedAt: String,
        @Query("savedSearchId") savedSearchId: String
    ): Single<IncidentListResponse>

    @GET("mobileApiV2/incidents/{incidentId}/status-entries")
    fun getStatusPageEntry(
        @Path("incidentId") incidentId: String
    ): Single<IncidentStatusPageEntry>

    /**
     * offset is dropped from the URL when null, but limit is always sent.
     */
    @GET("mobileApiV2/incidents/{incidentId}/status-updates")
    fun getStatusPageUpdates(
        @Path("incidentId") incidentId: String,
        @Query("offset") offset: String?,
        @Query("limit") limit: Int
    ): Single<IncidentStatusPageUpdatesResponse>

    /**
     * startKey is a String cursor here, unlike the Long in associatedAlerts; complete is sent as
     * true or false.
     */
    @GET("mobileApiV2/incident-templates")
    fun incidentTemplates(
        @Query("startKey") startKey: String?,
        @Query("complete") complete: Boolean
    ): Single<IncidentTemplateInfo>

    @GET("mobileApiV2/incidents/{incidentId}/assigned-response-roles")
    fun getAssignedResponseRoles(@Path("incidentId") incidentId: String): Single<IncidentAssignedResponseRolesResponse>

    @GET("mobileApiV2/incidents/response-roles")
    fun getResponseRoles(): Single<IncidentResponseRolesResponse>

    /**
     * The two path ids and the userId query parameter describe the assignment, and no body is
     * sent; removeResponseRoleFromResponder below sends DELETE to the same URL.
     */
    @POST("mobileApiV2/incidents/{incidentId}/assigned-response-roles/{responseRoleId}")
    fun addResponseRoleToResponder(
        @Path("incidentId") incidentId: String,
        @Path("responseRoleId") responseRoleId: String,
        @Query("userId") userId: String
    ): Completable

    @DELETE("mobileApiV2/incidents/{incidentId}/assigned-response-roles/{responseRoleId}")
    fun removeResponseRoleFromResponder(
        @Path("incidentId") incidentId: String,
        @Path("responseRoleId") responseRoleId: String,
        @Query("userId") userId: String
    ): Completable

    @GET("mobileApiV2/incidents/{incidentId}/incident-timeline-rights")
    fun getTimelineRights(@Path("incidentId") incidentId: String): Single<IncidentTimelineRightsResponse>

    /**
     * Every call in IncidentTimelineApi needs a token string passed to it as the s2s-auth-token
     * header.
     */
    @GET("mobileApiV2/incidents/{incidentId}/incident-timeline-token")
    fun getTimelineToken(@Path("incidentId") incidentId: String): Single<IncidentTimelineTokenResponse>

    /**
     * Returns IncidentStatusEditEntryResponse rather than the incident, unlike
     * changeIncidentStatus.
     */
    @POST("mobileApiV2/incidents/{incidentId}/edit-status")
    fun editIncidentStatusEntry(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<IncidentStatusEditEntryResponse>

    /**
     * Shares its path with getStatusPageUpdates, and only the HTTP method tells posting an update
     * apart from reading the paged list.
     */
    @POST("mobileApiV2/incidents/{incidentId}/status-updates")
    fun sendStatusPageUpdate(
        @Path("incidentId") incidentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<IncidentStatusPageUpdateEntry>

    @GET("mobileApiV2/massNotification/email-templates")
    fun emailNotificationTemplates(): Single<EmailNotificationTemplatesResponse>

}
