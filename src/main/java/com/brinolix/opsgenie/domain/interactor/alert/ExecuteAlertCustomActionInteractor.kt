/*
 * Runs one custom action on a batch of alerts by passing the alert ids and the action name to the
 * alert repository.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.AlertRepository

import io.reactivex.Completable

import javax.inject.Inject

class ExecuteAlertCustomActionInteractor @Inject constructor(
        private val alertRepository: AlertRepository
) : CompletableInteractor<ExecuteAlertCustomActionInteractor.Params>() {

    data class Params(val action: String, val alertIds: List<String>)

    override fun build(params: ExecuteAlertCustomActionInteractor.Params): Completable {
        /**
         * The repository takes the ids first and the action second, which is the reverse of the
         * order in Params.
         */
        return alertRepository.executeAction(params.alertIds, params.action)

    }
}
