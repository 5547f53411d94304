/*
 * Declares the video conference calls: reading status, creating a conference for an entity,
 * getting a session's token, listing and reading call setups, checking a user right and fetching
 * participant info keyed by user id.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.domain.model.VideoConferenceStatus
import io.reactivex.Single

interface ConferenceRepository {
    fun videoConferenceStatus(entityId: String): Single<VideoConferenceStatus>
    /**
     * Room name and call setup id both default to null, so entityId alone is enough. Defaults
     * declared on an interface apply to calls made through it, and overriding implementations
     * cannot redeclare them.
     */
    fun videoConferenceCreate(
        entityId: String,
        conferenceRoomName: String? = null,
        conferenceCallSetupId: String? = null
    ): Single<TwilioVideoConferenceDetail>

    fun videoConferenceToken(sessionId: String): Single<TwilioVideoConferenceDetail>
    fun conferenceCalls(types: String): Single<List<ConferenceCallSetup>>
    fun videoConferenceCallSetup(callSetupId: String): Single<ConferenceCallSetup>
    fun hasUserICCRight(): Single<Boolean>
    fun participantsInfo(userIds: List<String>): Single<Map<String, ParticipantInfo>>
}
