/*
 * Turns quiet hours on by passing the given time restrictions to the repository. It returns the
 * resulting QuietHours as a Single, with no transformation in between.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.QuietHours
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository

import io.reactivex.Single

import javax.inject.Inject

class EnableQuietHoursInteractor @Inject constructor(private val quietHoursRepository: QuietHoursRepository)
    : SingleInteractor<EnableQuietHoursInteractor.Params, QuietHours>() {

    override fun build(params: Params): Single<QuietHours> {
        return quietHoursRepository.enableQuietHours(params.timeRestrictions)
    }

    /**
     * Nullable; a null list is passed unchanged to enableQuietHours.
     */
    data class Params(val timeRestrictions: List<TimeRestriction>?)
}
