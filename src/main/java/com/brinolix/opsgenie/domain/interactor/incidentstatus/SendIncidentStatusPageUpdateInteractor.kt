/*
 * Posts a new update to an incident's status page through the repository and returns the created
 * update entry as a Single.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class SendIncidentStatusPageUpdateInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<SendIncidentStatusPageUpdateInteractor.Params, IncidentStatusPageUpdateEntry>() {

    override fun build(params: Params): Single<IncidentStatusPageUpdateEntry> {
        // The order is incident id, message, description, notification flag, and since message and
        // description are both Strings, swapping them here would compile without error.
        return incidentRepository.sendStatusPageUpdate(
                params.incidentId,
                params.message,
                params.description,
                params.notificationsEnabled
        )
    }

    /**
     * Unlike the edit-entry Params, message and description are non-null here, so both must be
     * supplied, and notificationsEnabled has no default.
     */
    data class Params(val incidentId: String,
                      val message: String,
                      val description: String,
                      val notificationsEnabled: Boolean)

}
