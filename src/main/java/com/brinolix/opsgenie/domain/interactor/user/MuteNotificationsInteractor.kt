/*
 * Wraps the user repository's mute call as a single-result interactor: build passes the requested
 * minutes straight through and emits the Mute that the repository returns.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class MuteNotificationsInteractor @Inject constructor(private val userRepository: UserRepository) :
    SingleInteractor<MuteNotificationsInteractor.Params, Mute>() {

    override fun build(params: Params): Single<Mute> {
        return userRepository.mute(params.minutes)
    }

    /**
     * Params() with no argument asks for a 5-minute mute.
     */
    data class Params(val minutes: Int = 5)

}
