/*
 * Reads the current quiet hours from the repository. build ignores its None params and returns the
 * repository's Single directly, so any error reaches the caller unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.QuietHours
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository

import io.reactivex.Single

import javax.inject.Inject

class GetQuietHoursInteractor @Inject constructor(private val quietHoursRepository: QuietHoursRepository) : SingleInteractor<None, QuietHours>() {

    override fun build(params: None): Single<QuietHours> {
        return quietHoursRepository.quietHours()
    }
}
