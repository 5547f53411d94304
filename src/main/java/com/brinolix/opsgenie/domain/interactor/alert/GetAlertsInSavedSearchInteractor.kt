/*
 * Loads the alerts of a saved search through the alert repository, then runs the returned list
 * through the shared action filter before it reaches the subscriber.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfAlerts
import io.reactivex.Single
import javax.inject.Inject

class GetAlertsInSavedSearchInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<GetAlertsInSavedSearchInteractor.Params, List<Alert>>() {

    /**
     * The repository result goes through filterActionsOfAlerts, so callers receive the filtered
     * list rather than the raw one.
     */
    override fun build(params: Params): Single<List<Alert>> {
        return alertRepository.alertsInSavedSearch(
            params.limit,
            params.expanded,
            params.seeAllAlerts,
            params.insertedAt,
            params.savedSearchId
        ).filterActionsOfAlerts(alertActionFilter)
    }

    /**
     * insertedAt has a default but sits before savedSearchId, so a caller who omits it must pass
     * savedSearchId by name.
     */
    data class Params(
        val limit: Int,
        val expanded: Boolean,
        val seeAllAlerts: Boolean,
        val insertedAt: String = "",
        val savedSearchId: String
    )
}
