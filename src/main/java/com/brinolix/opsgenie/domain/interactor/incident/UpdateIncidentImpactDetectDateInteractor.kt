/*
 * Sends only an incident's impact detect date through IncidentRepository.updateImpactDates and
 * returns that call's Completable.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateIncidentImpactDetectDateInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository
) : CompletableInteractor<UpdateIncidentImpactDetectDateInteractor.Params>() {

    override fun build(params: Params): Completable {
        // Only the fourth argument carries a value; the start and end date interactors fill the
        // second and third slots instead, so the argument position alone decides which date is
        // sent.
        return incidentRepository.updateImpactDates(
            params.incidentId,
            null,
            null,
            params.millisecondsInUTC
        )
    }

    /**
     * millisecondsInUTC is a non-null Long, so this interactor can never send a null detect date.
     */
    data class Params(
        val incidentId: String,
        val millisecondsInUTC: Long
    )
}
