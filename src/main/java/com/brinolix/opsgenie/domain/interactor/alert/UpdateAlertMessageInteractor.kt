/*
 * Builds a request that updates the message text of several alerts. build passes the ids and the
 * new message to AlertRepository.updateMessage and filters the outcome with
 * filterActionsOfAlertsWithExceptions and the injected AlertActionFilter. The result is a Pair of
 * a list of alerts and a list of OGExceptions.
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

import kotlin.Pair

class UpdateAlertMessageInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<UpdateAlertMessageInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    data class Params(
        val alertIds: List<String>,
        val message: String
    )

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        /**
         * Ids go before the message here, in the same order as the fields of Params.
         */
        return alertRepository.updateMessage(params.alertIds, params.message)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }
}
