/*
 * Turns quiet hours off by passing the call to the repository. build returns the repository's
 * Completable unchanged and adds no params, mapping or error handling of its own.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository

import io.reactivex.Completable

import javax.inject.Inject

class DisableQuietHoursInteractor @Inject constructor(private val quietHoursRepository: QuietHoursRepository) : CompletableInteractor<None>() {

    override fun build(params: None): Completable {
        return quietHoursRepository.disableQuietHours()
    }
}
