/*
 * Removes one extra property, identified by its key, from an incident by passing both values to
 * the repository; the returned Completable is the repository's own, with no checks added here.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class RemoveExtraPropertyFromIncidentInteractor @Inject constructor(
        private val incidentRepository: IncidentRepository
) : CompletableInteractor<RemoveExtraPropertyFromIncidentInteractor.Params>() {

    public override fun build(params: Params): Completable {
        return incidentRepository.removeExtraProperty(params.incidentId, params.extraPropertyKey)
    }

    data class Params(val incidentId: String, val extraPropertyKey: String)
}
