/*
 * Resolves the alerts tied to an incident's responders in two steps: the incident repository
 * supplies alert ids, then the alert repository loads those alerts.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentResponderAlertsInteractor @Inject constructor(
        private val alertRepository: AlertRepository,
        private val incidentRepository: IncidentRepository
) : SingleInteractor<GetIncidentResponderAlertsInteractor.Params, List<Alert>>() {

    override fun build(params: Params): Single<List<Alert>> = incidentRepository.responderAlerts(params.incidentId).flatMap { alertIds ->
        if (alertIds.isEmpty()) {
            Single.just(emptyList())
        } else {
            alertRepository.responderAlerts(alertIds)
        }
    }

    data class Params(val incidentId: String)

}
