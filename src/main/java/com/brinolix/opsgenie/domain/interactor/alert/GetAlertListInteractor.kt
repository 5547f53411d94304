/*
 * Fetches a list of alerts from the alert repository and passes it through an action filter before
 * subscribers see it. build forwards the Params values to the repository in one call, then applies
 * filterActionsOfAlerts with the injected AlertActionFilter.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfAlerts

import io.reactivex.Single

import javax.inject.Inject

class GetAlertListInteractor @Inject constructor(
        private val alertRepository: AlertRepository,
        private val alertActionFilter: AlertActionFilter
) : SingleInteractor<GetAlertListInteractor.Params, List<Alert>>() {

    /**
     * The filter type is sent by its name string, and filtering is chained onto the Single the
     * repository returns.
     */
    override fun build(params: Params): Single<List<Alert>> =
            alertRepository.alertList(params.limit, params.filterType.name, params.expanded, params.insertedAt, params.seeAllAlerts).filterActionsOfAlerts(alertActionFilter)

    /**
     * limit, seeAllAlerts and filterType must be given; expanded defaults to false.
     */
    data class Params(
            val limit: Int,
            val insertedAt: String = "",
            val expanded: Boolean = false,
            val seeAllAlerts: Boolean,
            val filterType: AlertFilterType
    )
}
