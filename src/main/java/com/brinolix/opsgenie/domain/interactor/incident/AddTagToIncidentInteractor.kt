/*
 * Adds a tag to an incident and returns the resulting Incident after IncidentActionFilter
 * processes it. Unlike the completable interactors, this one yields a value, so the repository
 * result is mapped before it reaches the caller.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter

import javax.inject.Inject

class AddTagToIncidentInteractor @Inject constructor(private val incidentRepository: IncidentRepository,
                                                     private val incidentActionFilter: IncidentActionFilter)
    : SingleInteractor<AddTagToIncidentInteractor.Params, Incident>() {

    /**
     * The filter is applied to the incident that addTag produces, so callers get the filtered
     * form, not the raw repository incident.
     */
    override fun build(params: Params)
            = incidentRepository.addTag(params.incidentId, params.tag)
            .map(incidentActionFilter::filter)

    data class Params(val tag: String, val incidentId: String)
}
