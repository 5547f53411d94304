/*
 * Runs a custom action on one incident by forwarding the incident id and action name to the
 * incident repository, returning its Completable unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository

import io.reactivex.Completable

import javax.inject.Inject

class ExecuteIncidentCustomActionInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository) : CompletableInteractor<ExecuteIncidentCustomActionInteractor.Params>() {

    override fun build(params: Params): Completable
            = incidentRepository.executeCustomAction(params.incidentId, params.action)

    /**
     * Action comes first here, but build passes the incident id first.
     */
    data class Params(val action: String, val incidentId: String)
}
