/*
 * Escalates a set of alerts to the next step of the given escalation by passing the ids straight
 * to the repository; the String it emits is returned unchanged, with no action filtering.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.AlertRepository

import io.reactivex.Single

import javax.inject.Inject

class EscalateToNextInteractor @Inject constructor(private val alertRepository: AlertRepository) : SingleInteractor<EscalateToNextInteractor.Params, String>() {
    data class Params(val alertIds: List<String>,val escalationId: String)

    override fun build(params: Params): Single<String> {
        return alertRepository.escalateToNext(params.alertIds, params.escalationId)
    }
}
