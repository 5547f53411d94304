/*
 * Removes the given tags from an alert through the repository, then runs the updated alert it
 * returns through the action filter before emitting it.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import io.reactivex.Single
import javax.inject.Inject

class RemoveTagsFromAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<RemoveTagsFromAlertInteractor.Params, Alert>() {

    override fun build(params: Params): Single<Alert> {
        return alertRepository.removeTags(
            params.alertId,
            params.tags
        ).map {
            // The filter runs on the repository's result, so subscribers receive whatever filter
            // returns, not the repository's alert.
            alertActionFilter.filter(it)
        }
    }

    data class Params(val alertId: String, val tags: List<String>)
}
