/*
 * Returns a Single that asks the postmortem repository for the postmortem id of the given incident
 * id, with no caching, token handling or retry.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.PostmortemRepository

import io.reactivex.Single

import javax.inject.Inject

class GetPostmortemIdInteractor @Inject constructor(
    private val postmortemRepository: PostmortemRepository
) : SingleInteractor<GetPostmortemIdInteractor.Params, String>() {

    override fun build(params: Params): Single<String> {
        val incidentId = params.incidentId
        return postmortemRepository.getPostmortemId(incidentId)
    }

    data class Params(val incidentId: String)
}
