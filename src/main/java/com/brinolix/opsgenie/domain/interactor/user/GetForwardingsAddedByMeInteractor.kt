/*
 * Takes no input, so callers pass None. It returns the repository's forwardingsAddedByMe Single
 * unchanged, so any errors, threading or caching come only from that repository call.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ForwardingList
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetForwardingsAddedByMeInteractor @Inject constructor(private val userRepository: UserRepository) :
    SingleInteractor<None, ForwardingList>() {

    override fun build(params: None): Single<ForwardingList> {
        return userRepository.forwardingsAddedByMe()
    }
}
