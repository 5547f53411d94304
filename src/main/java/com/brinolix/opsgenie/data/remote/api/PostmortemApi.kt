/*
 * Maps postmortem reads onto Retrofit calls: the postmortem's info, its attachments, download
 * details for one attachment, and the content and executive-summary responses. Those five calls
 * take the s2s-auth-token header value and carry @IgnoreAuthError. getPostmortemToken and
 * getPostmortemId take neither and rely only on their path id.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.PostmortemAttachmentDownloadResponse
import com.brinolix.opsgenie.data.remote.entity.PostmortemAttachmentsResponse
import com.brinolix.opsgenie.data.remote.entity.PostmortemIdResponse
import com.brinolix.opsgenie.data.remote.entity.PostmortemSummaryResponse
import com.brinolix.opsgenie.data.remote.entity.PostmortemTokenResponse
import com.brinolix.opsgenie.data.util.IgnoreAuthError
import com.brinolix.opsgenie.domain.model.PostmortemInfo

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PostmortemApi {
    @IgnoreAuthError
    @GET("mobileApiV2/postmortems/web/{postmortemId}")
    fun getPostmortemInfo(
        @Header("s2s-auth-token") token: String,
        @Path("postmortemId") postmortemId: String
    ): Single<PostmortemInfo>

    @IgnoreAuthError
    @GET("mobileApiV2/postmortems/web/{postmortemId}/attachments")
    fun getPostmortemAttachments(
        @Header("s2s-auth-token") token: String,
        @Path("postmortemId") postmortemId: String
    ): Single<PostmortemAttachmentsResponse>

    @IgnoreAuthError
    @GET("mobileApiV2/postmortems/web/{postmortemId}/attachments/{attachmentId}")
    fun getPostmortemAttachmentDownloadInfo(
        @Header("s2s-auth-token") token: String,
        @Path("postmortemId") postmortemId: String,
        @Path("attachmentId") attachmentId: String
    ): Single<PostmortemAttachmentDownloadResponse>

    /**
     * The fixed contentType=adf query is part of the path string, so every request carries it and
     * callers cannot change it.
     */
    @IgnoreAuthError
    @GET("mobileApiV2/postmortems/web/{postmortemId}/content?contentType=adf")
    fun getPostmortemSummaryUrl(
        @Header("s2s-auth-token") token: String,
        @Path("postmortemId") postmortemId: String
    ): Single<PostmortemSummaryResponse>

    @IgnoreAuthError
    @GET("mobileApiV2/postmortems/web/{postmortemId}/executive-summary?contentType=adf")
    fun getPostmortemExecutiveSummaryUrl(
        @Header("s2s-auth-token") token: String,
        @Path("postmortemId") postmortemId: String
    ): Single<PostmortemSummaryResponse>

    /**
     * Takes no token header, unlike the calls above, and returns a PostmortemTokenResponse.
     */
    @GET("mobileApiV2/postmortems/web/{postmortemId}/postmortem-token")
    fun getPostmortemToken(
        @Path("postmortemId") postmortemId: String
    ): Single<PostmortemTokenResponse>

    /**
     * The path ends in a slash, so the request URL does too, and the incident id is the only
     * input.
     */
    @GET("mobileApiV2/postmortems/web/incident/{incidentId}/")
    fun getPostmortemId(
        @Path("incidentId") incidentId: String
    ): Single<PostmortemIdResponse>
}
