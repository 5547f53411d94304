/*
 * Reacts to this app being replaced by an update. For each logged-in account with no stored realm,
 * it fetches realm info, saves any realm returned, and logs in again with the stored token when
 * one exists. It then recreates the default notification channel if it is missing.
 */
package com.brinolix.opsgenie.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.model.region
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppUpdatedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var getRealmInfoInteractor: GetRealmInfoInteractor

    @Inject
    lateinit var loginWithPasswordOrTokenInteractor: LoginWithPasswordOrTokenInteractor

    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager

    @Inject
    lateinit var userRealmStore: UserRealmStore

    /**
     * Returns once the chain is subscribed; the channel check at the end runs right then, without
     * waiting for the realm and login work.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens before the action check, so the lateinit fields are set; any other
        // broadcast action returns right after.
        injectUnauthenticated(context)
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }

        // Each logged-in account lacking a stored realm for its user and customer gets its own
        // chain, and flatMapCompletable subscribes to them together, so accounts may be handled
        // concurrently. Every chain ends in onErrorComplete, so one account's failure never stops
        // the others, and the logger only sees failures from reading accounts or from the filters.
        accountProvider.getAccounts().toObservable()
                .flatMapIterable()
                .filter { it.isLoggedIn }
                .filter { userRealmStore.getUserRealm(it.userId, it.customer.id) == null }
                .flatMapCompletable { account ->
                    getRealmInfoInteractor.execute(GetRealmInfoInteractor.Params(
                            username = account.username,
                            customerName = account.customer.name,
                            region = account.customer.region
                    )).flatMapCompletable {
                        // A null realm is not stored, but it is still passed to the token login
                        // below.
                        val realm = it.realm.also { realm ->
                            realm?.let { userRealmStore.setUserRealm(account.userId, account.customer.id, realm) }
                        }
                        when {
                            // A blank token leaves nothing to log in with, so this account
                            // completes once its realm is saved.
                            account.token.isBlank() -> Completable.complete()
                            else -> loginWithPasswordOrTokenInteractor.execute(
                                    LoginWithPasswordOrTokenInteractor.Params(
                                            email = account.username,
                                            password = account.token,
                                            useToken = true,
                                            customerName = account.customer.name,
                                            region = account.customer.region,
                                            actionSource = ActionSource.APPLICATION,
                                            atlassianLocalAuthId = null,
                                            realm = realm)
                            ).ignoreElement()
                        }
                    }.onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { }, { ErrorEventLogger.logError(it, "Something went wrong during fetching realm info") })

        // recreate the default channel if it is missing
        notificationChannelManager.setDefaultChannelIfNotFound()
    }
}
