/*
 * Creates a video conference: build forwards entityId, roomName and setupId to the repository in
 * that order and returns its Single of conference details.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.domain.repository.ConferenceRepository
import javax.inject.Inject

class CreateVideoConferenceInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) : SingleInteractor<CreateVideoConferenceInteractor.Params, TwilioVideoConferenceDetail>(){

    override fun build(params: Params) = conferenceRepository.videoConferenceCreate(params.entityId, params.roomName, params.setupId)

    /**
     * roomName and setupId default to null, so callers may give only entityId.
     */
    data class Params(val entityId: String, val roomName: String? = null, val setupId: String? = null)
}
