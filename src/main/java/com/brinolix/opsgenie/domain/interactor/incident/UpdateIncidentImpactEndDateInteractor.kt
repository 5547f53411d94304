/*
 * Sends only an incident's impact end date through IncidentRepository.updateImpactDates and
 * returns that call's Completable.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateIncidentImpactEndDateInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<UpdateIncidentImpactEndDateInteractor.Params>() {

    override fun build(params: Params): Completable {
        // Only the third argument carries a value; the start and detect date interactors use the
        // second and fourth slots, so moving the value would send a different date.
        return incidentRepository.updateImpactDates(
            params.incidentId,
            null,
            params.millisecondsInUTC,
            null
        )
    }

    /**
     * millisecondsInUTC is a non-null Long, so this interactor can never send a null end date.
     */
    data class Params(
        val incidentId: String,
        val millisecondsInUTC: Long
    )
}
