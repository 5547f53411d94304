/*
 * Declares conference endpoints: a permission check, creating a video conference and looking up
 * its status or a session token, listing and reading call setups, and resolving participant
 * details. Creating a video conference returns the same detail type as joining one by session id.
 * All calls pass their inputs through the query string or path and send no body.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.ConferenceCallsResponse
import com.brinolix.opsgenie.data.remote.entity.ParticipantsInfoResponse
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.domain.model.VideoConferenceStatus

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConferenceApi {

    /**
     * Completable carries no data, so access is expressed only as completion or error.
     */
    @GET("mobileApiV2/icc/user/validate")
    fun hasUserICCRight(): Completable

    /**
     * A POST that sends everything as query parameters; a null room name or setup id is left out
     * of the URL.
     */
    @POST("mobileApiV2/conference/video/create")
    fun videoConferenceCreate(
        @Query("entityId") entityId: String,
        @Query("conferenceRoomName") conferenceRoomName: String?,
        @Query("conferenceCallSetupId") conferenceCallSetupId: String?
    ): Single<TwilioVideoConferenceDetail>

    /**
     * Status is looked up by entity id, the same id used to create the conference.
     */
    @GET("mobileApiV2/conference/video/status/entity")
    fun videoConferenceStatus(
        @Query("entityId") entityId: String
    ): Single<VideoConferenceStatus>

    /**
     * Returns the same detail type as creation, keyed by an existing session id rather than an
     * entity id.
     */
    @GET("mobileApiV2/conference/video/join/session")
    fun videoConferenceToken(
        @Query("sessionId") sessionId: String
    ): Single<TwilioVideoConferenceDetail>

    /**
     * The setup types are passed as one string parameter, not as repeated query keys.
     */
    @GET("mobileApiV2/conferenceCall/setups")
    fun conferenceCalls(@Query("conferenceCallTypes") conferenceCallTypes: String): Single<ConferenceCallsResponse>

    /**
     * callSetupId is placed in the {id} path segment.
     */
    @GET("mobileApiV2/conferenceCall/setups/{id}")
    fun videoConferenceCallSetup(@Path("id") callSetupId: String): Single<ConferenceCallSetup>

    /**
     * All participant ids travel in one userIds string parameter.
     */
    @GET("mobileApiV2/icc/participants/users")
    fun participantsInfo(@Query("userIds") participantsIds: String): Single<ParticipantsInfoResponse>
}
