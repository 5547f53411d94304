/*
 * Turns the repository's unmute result, a Single success flag, into a Completable: true completes
 * the stream, and false fails it with an OGException carrying a retry message.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Completable

import javax.inject.Inject

class UnmuteNotificationsInteractor @Inject constructor(private val userRepository: UserRepository) :
    CompletableInteractor<None>() {

    override fun build(params: None): Completable =
        userRepository.unmute().flatMapCompletable { success ->
            if (!success) {
                // RxJava catches a throw inside flatMapCompletable and delivers it as onError, so
                // subscribers get a failure rather than a crash.
                throw OGException("Error occurred please try again")
            }
            Completable.complete()
        }
}
