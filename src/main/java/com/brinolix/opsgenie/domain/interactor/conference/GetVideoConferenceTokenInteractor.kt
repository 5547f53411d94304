/*
 * Passes the session id from Params straight to ConferenceRepository.videoConferenceToken and
 * returns that Single unchanged. build adds no mapping, filtering or error handling of its own.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.domain.repository.ConferenceRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Fetches the access details (token, room, meeting URL) to join one video conference session.
 */
class GetVideoConferenceTokenInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) : SingleInteractor<GetVideoConferenceTokenInteractor.Params, TwilioVideoConferenceDetail>() {

    /**
     * Holds only the session id, which is forwarded as it is, without any blank or format check.
     */
    data class Params(val sessionId: String)

    override fun build(params: Params): Single<TwilioVideoConferenceDetail> {
        return conferenceRepository.videoConferenceToken(params.sessionId)
    }
}
