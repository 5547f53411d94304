/*
 * Builds a take-ownership request for a list of alert ids. build calls
 * AlertRepository.takeOwnership with the ids and passes the resulting Single through
 * filterActionsOfAlertsWithExceptions with the injected AlertActionFilter. The caller receives a
 * Pair of a list of alerts and a list of OGExceptions.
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

class TakeOwnershipOfAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<TakeOwnershipOfAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    data class Params(
        val alertIds: List<String>
    )

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        /**
         * The repository method is called as soon as build runs, and only the output of the
         * filtering extension reaches the caller.
         */
        return alertRepository.takeOwnership(params.alertIds)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }
}
