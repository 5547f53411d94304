/*
 * Returns the repository's list of remote accounts as a Single. The None parameter is ignored, and
 * an empty list or an error reaches the caller exactly as the repository emits it.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.RemoteAccount
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Single

import javax.inject.Inject

class GetRemoteAccountsInteractor @Inject constructor(private val userRepository: UserRepository) :
    SingleInteractor<None, List<RemoteAccount>>() {

    override fun build(params: None): Single<List<RemoteAccount>> = userRepository.accounts()
}
