/*
 * Sends only an incident's impact start date through IncidentRepository.updateImpactDates and
 * returns that call's Completable.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateIncidentImpactStartDateInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<UpdateIncidentImpactStartDateInteractor.Params>() {

    override fun build(params: Params): Completable {
        // Only the second argument carries a value; the end and detect date interactors use the
        // third and fourth slots, so moving the value would send a different date.
        return incidentRepository.updateImpactDates(
            params.incidentId,
            params.millisecondsInUTC,
            null,
            null
        )
    }

    /**
     * millisecondsInUTC is a non-null Long, so this interactor can never send a null start date.
     */
    data class Params(
        val incidentId: String,
        val millisecondsInUTC: Long
    )
}
