/*
 * Looks up information for the remote participants of a Twilio video room by handing only each
 * participant's identity to the conference repository, which returns a map of ParticipantInfo.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.domain.repository.ConferenceRepository
import com.twilio.video.RemoteParticipant
import io.reactivex.Single
import javax.inject.Inject

class GetParticipantsInfoInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
): SingleInteractor<GetParticipantsInfoInteractor.Params, Map<String, ParticipantInfo>>() {

    override fun build(params: Params): Single<Map<String, ParticipantInfo>> {
        // Identities keep the list's order and duplicates pass through unchanged. An empty
        // participant list still calls the repository, with an empty list.
        return conferenceRepository.participantsInfo(params.users.map { it.identity } )
    }

    data class Params(val users: List<RemoteParticipant>)
}
