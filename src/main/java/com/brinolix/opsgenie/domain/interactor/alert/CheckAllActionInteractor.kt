/*
 * Sends a bulk action's string value to the repository's check call and emits the String the
 * repository returns.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.AlertRepository
import io.reactivex.Single
import javax.inject.Inject

class CheckAllActionInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : SingleInteractor<CheckAllActionInteractor.Params, String>() {

    override fun build(params: Params): Single<String> {
        // The enum's value, not its name, is sent, for example AckAll sends acknowledgeAll.
        return alertRepository.checkAllAction(params.actionType.value)
    }

    data class Params(val actionType: CheckAllActionType)
}
