/*
 * Fetches user information for one account through a repository built on that account's
 * authenticated Retrofit, then saves state derived from it before returning it. The chain makes
 * the request, retries network failures, and stores the user and realm inside a callable. On
 * success it also updates the stored local user. If the request or either store write fails, the
 * error ends the chain and the local-user update does not run.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.user.User
import com.brinolix.opsgenie.base.internal.user.UserProvider
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.data.repository.UserDataRepository
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.UserInformation

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class GetUserInformationInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory,
    private val userRealmStore: UserRealmStore,
    private val authenticationStore: AuthenticationStore,
    private val userProvider: UserProvider
) : SingleInteractor<GetUserInformationInteractor.Params, UserInformation>() {
    override fun build(params: Params): Single<UserInformation> {
        // A new repository is built on every build call from the Retrofit that the factory creates
        // for params.account.
        return UserDataRepository(authenticatedRetrofitCreator.create(params.account))
            .userInformation()
            .retry(2) { exception -> exception.isInternetConnectionOrTimeoutException() }
            .flatMap { userInformation ->
                Single.fromCallable {
                    // runBlocking holds the subscribing thread until putUser finishes on IO, so
                    // the realm write and the emitted value always come after it.
                    runBlocking(Dispatchers.IO) {
                        userProvider.putUser(
                            User(params.account.userId, userInformation.customerInfo.jsmStatus.value)
                        )
                    }
                    // A null realm skips the realm write, but the information is still emitted.
                    userInformation.customerInfo.realm?.also { realm ->
                        userRealmStore.setUserRealm(params.account.userId, params.account.customer.id, realm)
                    }
                    userInformation
                }
            }
            .doOnSuccess { userInformation ->
                ErrorEventLogger.recordBreadcrumb("User information fetched successfully")
                // The lambda runs as a copy on the stored user, replacing the account name, user
                // name, customer id and information.
                authenticationStore.updateLocalUser(params.account) {
                    val username = params.account.username
                    copy(
                        accountName = params.account.customer.name,
                        userName = username,

                        customerId = params.account.customer.id,
                        userInformation = userInformation
                    )
                }
            }
    }

    data class Params(val account: Account)
}
