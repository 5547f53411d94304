/*
 * Acknowledges the alerts listed in Params through AlertRepository, yielding a Single of alerts
 * paired with OGExceptions.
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

class AckAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<AckAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        // The repository result passes through filterActionsOfAlertsWithExceptions with the
        // injected AlertActionFilter before it reaches subscribers, and execute runs the whole
        // chain on the IO scheduler.
        return alertRepository.acknowledge(params.alertIds)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }

    /**
     * One call may cover several alert ids.
     */
    data class Params(val alertIds: List<String>)
}
