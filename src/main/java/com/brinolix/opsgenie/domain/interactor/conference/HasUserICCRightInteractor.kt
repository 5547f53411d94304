/*
 * Asks ConferenceRepository whether the current user has the ICC right, taking no input.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.repository.ConferenceRepository

import io.reactivex.Single

import javax.inject.Inject

class HasUserICCRightInteractor @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) : SingleInteractor<None, Boolean>() {

    /**
     * The None parameter is ignored; the Single comes straight from the repository.
     */
    override fun build(params: None): Single<Boolean> {
        return conferenceRepository.hasUserICCRight()
    }
}
