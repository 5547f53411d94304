/*
 * Logs a user in along one of two paths, chosen by the Params subtype and each run by its own
 * delegate interactor. Each path reports its own success, or its failure with the error, to the
 * anonymous login analytics tracker. After either path succeeds, a realm given in the params is
 * saved against the returned account's user and customer ids.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker
import io.reactivex.Single
import javax.inject.Inject

/**
 * The injected delegates hold the login logic; this class only routes the call, tracks the result
 * and records the realm.
 */
class LoginInteractor @Inject internal constructor(
        private val userRealmStore: UserRealmStore,
        private val loginWithLocalAccountIdInteractor: LoginWithLocalAccountIdInteractor,
        private val loginWithPasswordOrTokenInteractor: LoginWithPasswordOrTokenInteractor,
        private val anonymousLoginAnalyticTracker: AnonymousLoginAnalyticTracker
) : SingleInteractor<LoginInteractor.Params, Account>() {

    override fun build(params: Params): Single<Account> {
        // The when is exhaustive over the sealed Params, so it needs no else branch, and a new
        // subclass must get its own branch here. Errors pass through doOnError unchanged to the
        // subscriber.
        return when (params) {
            is Params.WithPasswordOrToken -> loginWithPasswordOrTokenInteractor
                    .execute(LoginWithPasswordOrTokenInteractor.Params(
                            params.email,
                            params.password,
                            params.useToken,
                            params.customerName,
                            params.region,
                            params.actionSource,
                            params.localAccountId,
                            params.realm
                    ))
                    .doOnSuccess { anonymousLoginAnalyticTracker.trackLoginWithPasswordOrToken() }
                    .doOnError { anonymousLoginAnalyticTracker.trackLoginWithPasswordOrToken(it) }
            is Params.WithLocalAccountId -> loginWithLocalAccountIdInteractor
                    .execute(LoginWithLocalAccountIdInteractor.Params(
                            params.email,
                            params.region,
                            params.customerName,
                            params.localAccountId,
                            params.realm
                    ))
                    .doOnSuccess { anonymousLoginAnalyticTracker.trackLoginWithLocalAccountId() }
                    .doOnError { anonymousLoginAnalyticTracker.trackLoginWithLocalAccountId(it) }
        }
                .doOnSuccess { account ->
                    val realm = params.realm
                    // This doOnSuccess is chained after the when, so it covers both paths and runs
                    // after the branch's success tracking; a null realm skips storage.
                    if (realm != null)
                        userRealmStore.setUserRealm(account.userId, account.customer.id, realm)
                }
    }

    sealed class Params {

        /**
         * Declared abstract so that build can read the realm without knowing the subtype.
         */
        abstract val region: Region
        abstract val realm: String?

        data class WithPasswordOrToken(
                val email: String,
                val password: String,
                val useToken: Boolean,
                val customerName: String?,
                override val realm: String?,
                override val region: Region,
                val actionSource: ActionSource,
                val localAccountId: String? = null
        ) : Params()

        /**
         * Unlike WithPasswordOrToken, localAccountId is required here, and no password, token flag
         * or action source is carried.
         */
        data class WithLocalAccountId(
                val email: String,
                override val realm: String?,
                override val region: Region,
                val customerName: String?,
                val localAccountId: String
        ) : Params()
    }

}
