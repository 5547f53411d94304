/*
 * Deletes a batch of alerts by id and returns one Pair that holds both the alerts the repository
 * emitted and the OGExceptions collected alongside them.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfAlertsWithExceptions

import io.reactivex.Single

import javax.inject.Inject

class DeleteAlertInteractor @Inject constructor(private val alertRepository: AlertRepository,private val alertActionFilter: AlertActionFilter) : SingleInteractor<DeleteAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {
    data class Params(val alertIds: List<String>)

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        /**
         * The repository result is passed to filterActionsOfAlertsWithExceptions with the injected
         * AlertActionFilter before it reaches the subscriber.
         */
        return alertRepository.delete(params.alertIds).filterActionsOfAlertsWithExceptions(alertActionFilter)
    }
}
