/*
 * Assigns several alerts to one assignee in a single repository call. The shared action-filter
 * helper then processes the result, which is emitted as a pair of an alert list and an OGException
 * list.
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

class AssignAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<AssignAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        // Argument order differs from Params: the repository takes the ids first and the assignee
        // second, while Params declares to before alertIds.
        return alertRepository.assign(params.alertIds, params.to)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }

    /**
     * Both fields are passed straight through; an empty id list is not checked here.
     */
    data class Params(val to: String, val alertIds: List<String>)
}
