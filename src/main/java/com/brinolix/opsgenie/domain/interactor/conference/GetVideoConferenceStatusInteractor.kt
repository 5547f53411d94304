/*
 * Exposes one repository call as an interactor: build passes the entity id from Params to
 * ConferenceRepository.videoConferenceStatus.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.VideoConferenceStatus
import com.brinolix.opsgenie.domain.repository.ConferenceRepository

import io.reactivex.Single

import javax.inject.Inject

class GetVideoConferenceStatusInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) : SingleInteractor<GetVideoConferenceStatusInteractor.Params, VideoConferenceStatus>() {

    /**
     * Holds only the entity id, which is forwarded without validation.
     */
    data class Params(val entityId: String)

    /**
     * Returns the repository's Single unchanged, adding no mapping or error handling.
     */
    override fun build(params: Params): Single<VideoConferenceStatus> {
        return conferenceRepository.videoConferenceStatus(params.entityId)
    }
}
