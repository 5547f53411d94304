/*
 * Closes a batch of alerts by id through the repository. The result goes through the same
 * action-filter helper used when assigning, and is emitted as a pair of an alert list and an
 * OGException list.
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

class CloseAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<CloseAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {

    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        // The id list goes to the repository as given, with no check for an empty or repeated id.
        return alertRepository.close(params.alertIds)
            .filterActionsOfAlertsWithExceptions(alertActionFilter)
    }

    data class Params(val alertIds: List<String>)
}
