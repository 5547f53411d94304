/*
 * Fetches one video conference call setup for a team: build passes both ids from Params to
 * TeamRepository.getConferenceCallSetup and returns its Single unchanged, so the emitted setup or
 * error comes from the repository.
 */
package com.brinolix.opsgenie.domain.interactor.team

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.repository.TeamRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTeamVideoConferenceCallSetupInteractor @Inject constructor(
    private val teamRepository: TeamRepository
) : SingleInteractor<GetTeamVideoConferenceCallSetupInteractor.Params, ConferenceCallSetup>() {

    override fun build(params: Params): Single<ConferenceCallSetup> {
        return teamRepository.getConferenceCallSetup(params.teamId, params.setupId)
    }

    /**
     * Both ids go to the repository in this order, team id first and then setup id.
     */
    data class Params(
        val teamId: String,
        val setupId: String
    )
}
