/*
 * Wraps the authenticated ConferenceApi for video conference status, Twilio tokens, room creation,
 * participant lookups and conference call setups. Most methods forward directly. participantsInfo
 * and conferenceCalls unwrap a container response to its inner map or list. hasUserICCRight turns
 * a completion-only call into a Boolean by inspecting its error.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.ConferenceApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.domain.model.VideoConferenceStatus
import com.brinolix.opsgenie.domain.repository.ConferenceRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class ConferenceDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit,
) : ConferenceRepository {

    private val conferenceApi = retrofit.create(ConferenceApi::class.java)

    override fun videoConferenceStatus(entityId: String): Single<VideoConferenceStatus> {
        return conferenceApi.videoConferenceStatus(entityId)
    }

    override fun videoConferenceToken(sessionId: String): Single<TwilioVideoConferenceDetail> {
        return conferenceApi.videoConferenceToken(sessionId)
    }

    override fun videoConferenceCreate(
        entityId: String,
        conferenceRoomName: String?,
        conferenceCallSetupId: String?
    ): Single<TwilioVideoConferenceDetail> {
        return conferenceApi.videoConferenceCreate(entityId, conferenceRoomName, conferenceCallSetupId)
    }

    override fun participantsInfo(userIds: List<String>): Single<Map<String, ParticipantInfo>> {
        // The API takes a single comma-separated string, so listOf("u1", "u2") is sent as "u1,u2".
        val str = userIds.joinToString(separator = ",")
        return conferenceApi.participantsInfo(str).map { v ->
            v.participantsByUserId
        }
    }

    override fun conferenceCalls(types: String): Single<List<ConferenceCallSetup>> {
        return conferenceApi.conferenceCalls(types).map { v ->
            v.conferenceCallSetups
        }
    }

    override fun videoConferenceCallSetup(callSetupId: String): Single<ConferenceCallSetup> {
        return conferenceApi.videoConferenceCallSetup(callSetupId)
    }

    /**
     * A normal completion maps to true, and every error is recovered into a value, so the returned
     * Single does not fail because of this call.
     */
    override fun hasUserICCRight(): Single<Boolean> {
        return conferenceApi.hasUserICCRight()
            .toSingle { true }
            .onErrorResumeNext { throwable ->
                // Only an API 403 denies the right; any other failure is treated as granted
                if (throwable is OGException) {
                    // For example, an OGException of type Api with statusCode 403 yields false. An
                    // Api 500, an OGException of another type, or an IOException all yield true.
                    val type = throwable.type
                    // Exception types other than Api carry no status code here and become null,
                    // which never equals 403.
                    val statusCode = if (type is OGExceptionType.Api) type.statusCode else null
                    if (statusCode == 403) Single.just(false) else Single.just(true)
                } else {
                    Single.just(true)
                }
            }
    }
}
