/*
 * Counterpart of the added-by-me query. With None as input it returns
 * userRepository.forwardingsAddedToMe() as is, adding no mapping, retry or error handling of its
 * own.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ForwardingList
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetForwardingsAddedToMeInteractor @Inject constructor(private val userRepository: UserRepository) :
    SingleInteractor<None, ForwardingList>() {

    override fun build(params: None): Single<ForwardingList> {
        return userRepository.forwardingsAddedToMe()
    }
}
