/*
 * Loads one page of an incident's alerts: the incident repository gives linked alert ids and a
 * paging key, then the alert repository turns those ids into alerts.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Single

import javax.inject.Inject

class GetIncidentAssociatedAlertsInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val incidentRepository: IncidentRepository) : SingleInteractor<GetIncidentAssociatedAlertsInteractor.Params, Pair<List<Alert>, Long?>>() {

    // Resolves the incident's alert ids into alerts, keeping the paging start key;
    // skips the alert lookup when there are no ids.
    override fun build(params: Params): Single<Pair<List<Alert>, Long?>> =
        incidentRepository.associatedAlerts(params.incidentId, params.startKey).flatMap {
            // it.second, the next start key, is carried into the result on both branches, even
            // when the page holds no alerts.
            if (it.first.isEmpty()) {
                Single.just(Pair(emptyList(), it.second))
            } else {
                alertRepository.responderAlerts(it.first)
                    .map { alerts -> Pair(alerts, it.second) }
            }
        }

    /**
     * A null startKey is passed to the repository as is.
     */
    data class Params(val incidentId: String, val startKey: Long?)
}
