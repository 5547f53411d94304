/*
 * Edits one entry of an incident's status page by forwarding the caller's values to the repository
 * and returning its edit response as a Single.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusEditEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentStatusEntryType
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class EditIncidentStatusEntryInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<EditIncidentStatusEntryInteractor.Params, IncidentStatusEditEntryResponse>() {

    override fun build(params: Params): Single<IncidentStatusEditEntryResponse> {
        // No mapping or filtering happens here, so the response and any error from the repository
        // reach the subscriber as is.
        return incidentRepository.editIncidentStatusEntry(params.incidentId, params.entryId, params.message, params.description, params.entryType)
    }

    /**
     * message and description are nullable and are passed on as null when absent, while both ids
     * and entryType are required.
     */
    data class Params(val incidentId: String, val entryId: String, val message: String?, val description: String?, val entryType: IncidentStatusEntryType)
}
