/*
 * Logs the account out on its customer's server, then clears the local session through
 * AuthenticationStore.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.CompletableInteractor

import io.reactivex.Completable
import io.reactivex.CompletableSource

import javax.inject.Inject

class LogoutInteractor @Inject constructor(
    private val authenticationStore: AuthenticationStore,
    private val loginRepositoryFactory: LoginRepositoryFactory
) : CompletableInteractor<LogoutInteractor.Params>() {

    public override fun build(params: Params): Completable {
        // The logout call goes to the account's customer base URL, not a region URL.
        val loginRepository = loginRepositoryFactory.create(params.account.customer.baseUrl)
        // A server-side failure is swallowed, so the local logout still runs; it runs only after
        // the remote call ends.
        return loginRepository.logout()
            .onErrorResumeNext { Completable.complete() }
            .andThen(CompletableSource { observer ->
                authenticationStore.logoutLocalUser(params.account)
                // Completes only after the local logout returns, and an exception there fails the
                // Completable.
                observer.onComplete()
            })
    }

    data class Params(val account: Account)
}
