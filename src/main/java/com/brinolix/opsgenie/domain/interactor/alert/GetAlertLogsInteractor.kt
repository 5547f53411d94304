/*
 * Fetches the logs of one alert from the alert repository, paired with a nullable String; build
 * forwards the alert id and lastKey unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AlertLog
import com.brinolix.opsgenie.domain.repository.AlertRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAlertLogsInteractor @Inject constructor(private val alertRepository: AlertRepository) : SingleInteractor<GetAlertLogsInteractor.Params, Pair<List<AlertLog>, String?>>() {

    override fun build(params: Params): Single<Pair<List<AlertLog>, String?>> =
            alertRepository.alertLogs(params.alertId, params.lastKey)

    /**
     * lastKey defaults to null, so callers may omit it.
     */
    data class Params(val alertId: String, val lastKey: String? = null)
}
