/*
 * Changes the priority of one alert. build passes the priority's name and the alert id to
 * AlertRepository.updatePriority and maps the emitted Alert through AlertActionFilter.filter. The
 * result is therefore a single Alert, not the Pair that the other interactors here return.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter

import io.reactivex.Single

import javax.inject.Inject

class UpdateAlertPriorityInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<UpdateAlertPriorityInteractor.Params, Alert>() {

    data class Params(
        val alertId: String,
        val priority: Priority
    )

    override fun build(params: Params): Single<Alert> {
        /**
         * The argument order is priority first, then id, which is the reverse of Params.
         */
        return alertRepository.updatePriority(params.priority.name, params.alertId)
            .map { alertActionFilter.filter(it) }
    }
}
