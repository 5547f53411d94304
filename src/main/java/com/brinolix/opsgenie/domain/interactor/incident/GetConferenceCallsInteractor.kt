/*
 * Lists conference call setups for given call types, sent to the conference repository as one
 * comma-separated string.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.CallType
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.repository.ConferenceRepository

import io.reactivex.Single

import javax.inject.Inject

class GetConferenceCallsInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository) : SingleInteractor<GetConferenceCallsInteractor.Params, List<ConferenceCallSetup>>() {

    /**
     * Each type adds its value, joined by commas without spaces, in list order.
     */
    override fun build(params: Params): Single<List<ConferenceCallSetup>>
            = conferenceRepository.conferenceCalls(params.types.joinToString(",") { it.value })

    /**
     * Omitting types requests the two default kinds.
     */
    data class Params(val types: List<CallType> = listOf(CallType.OpsGenieVideoCall, CallType.Zoom))
}
