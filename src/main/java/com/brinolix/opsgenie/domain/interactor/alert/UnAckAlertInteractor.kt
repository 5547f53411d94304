/*
 * Builds an un-acknowledge request for several alerts. build sends the ids to
 * AlertRepository.unAcknowledge and runs the returned Single through
 * filterActionsOfAlertsWithExceptions with the injected AlertActionFilter. The result is a Pair of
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

class UnAckAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<UnAckAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    /**
     * Holds only ids, since the alerts in the result come back from the repository call rather
     * than from these parameters.
     */
    data class Params(
        val alertIds: List<String>
    )

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        return alertRepository.unAcknowledge(params.alertIds)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }
}
