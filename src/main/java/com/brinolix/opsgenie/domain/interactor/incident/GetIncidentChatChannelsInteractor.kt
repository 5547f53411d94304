/*
 * Fetches the chat channels of one incident by passing its id to the incident repository and
 * returning the channel list as a Single unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentChatChannel
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetIncidentChatChannelsInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : SingleInteractor<GetIncidentChatChannelsInteractor.Params, List<IncidentChatChannel>>() {

    override fun build(params: Params): Single<List<IncidentChatChannel>>
            = incidentRepository.chatChannels(params.incidentId)

    /**
     * The incident id is the only input to the request.
     */
    data class Params(val incidentId: String)
}
