/*
 * Exposes escalation lookup as a SingleInteractor: build hands the id list from Params straight to
 * escalationRepository.escalationList and returns that result unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.escalation

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Escalation
import com.brinolix.opsgenie.domain.repository.EscalationRepository

import javax.inject.Inject

class GetEscalationListInteractor
@Inject constructor(private val escalationRepository: EscalationRepository)
    : SingleInteractor<GetEscalationListInteractor.Params, List<Escalation>>() {

    override fun build(params: Params) = escalationRepository.escalationList(params.ids)

    // Order and duplicates of ids are passed through as given.
    data class Params(val ids: List<String>)
}
