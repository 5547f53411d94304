/*
 * Builds a request that snoozes several alerts until a given date. build hands the date and ids to
 * AlertRepository.snooze. It then runs that Single through filterActionsOfAlertsWithExceptions
 * with the injected AlertActionFilter, so subscribers receive one Pair holding a list of alerts
 * and a list of OGExceptions.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfAlertsWithExceptions

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlin.Pair

class SnoozeAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<SnoozeAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    data class Params(
        val untilDate: Date,
        val alertIds: List<String>
    )

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        /**
         * The date comes first in the repository call, matching the field order of Params.
         */
        return alertRepository.snooze(params.untilDate, params.alertIds)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }
}
