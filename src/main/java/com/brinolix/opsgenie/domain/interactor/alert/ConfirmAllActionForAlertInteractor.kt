/*
 * Sends a bulk action's string value to the repository's confirm call and emits the String the
 * repository returns.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.AlertRepository
import io.reactivex.Single
import javax.inject.Inject

class ConfirmAllActionForAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : SingleInteractor<ConfirmAllActionForAlertInteractor.Params, String>() {

    override fun build(params: Params): Single<String> {
        // Uses the same CheckAllActionType as the check interactor, so both send the same value,
        // for example CloseAll sends closeAll.
        return alertRepository.confirmAllAction(params.actionType.value)
    }

    data class Params(val actionType: CheckAllActionType)
}
