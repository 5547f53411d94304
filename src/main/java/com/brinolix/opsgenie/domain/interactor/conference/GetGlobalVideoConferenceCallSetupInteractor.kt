/*
 * Fetches one video conference call setup by id straight from the conference repository, with no
 * error mapping of its own. GetAllVideoConferenceCallSetupsInteractor relies on its errors passing
 * through unchanged, because it falls back to a team lookup on a bad request.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.repository.ConferenceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetGlobalVideoConferenceCallSetupInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
): SingleInteractor<GetGlobalVideoConferenceCallSetupInteractor.Params, ConferenceCallSetup>() {

    override fun build(params: Params): Single<ConferenceCallSetup> {
        return conferenceRepository.videoConferenceCallSetup(params.callSetupId)
    }

    data class Params(val callSetupId: String)
}
