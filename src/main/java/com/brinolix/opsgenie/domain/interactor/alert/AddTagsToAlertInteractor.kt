/*
 * Adds tags to one alert through the repository, then passes the alert the repository returns
 * through AlertActionFilter and emits the filtered alert as the single result.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import io.reactivex.Single
import javax.inject.Inject

class AddTagsToAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<AddTagsToAlertInteractor.Params, Alert>() {

    override fun build(params: Params): Single<Alert> {
        // The filter runs inside map, so it only sees a successful result; a repository error
        // skips it and reaches the subscriber unchanged.
        return alertRepository.addTags(params.alertId, params.tags)
            .map { alertActionFilter.filter(it) }
    }

    data class Params(val alertId: String, val tags: List<String>)
}
