/*
 * Merges site-refresh requests for all signed-in accounts into occasional batches. refreshSites
 * pushes a tick into a PublishSubject, which the init block subscribes through throttleFirst. Only
 * the first tick in each cadence window does any work; that window is 20 seconds when the injected
 * constructor is used. The work runs on the given scheduler. It takes the current set of signed-in
 * account ids once and starts a separate refresh for each account, logging each success or error.
 */
package com.atlassian.mobilekit.module.authentication

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Scheduler
import rx.subjects.PublishSubject

@Reusable
class AuthSitesRefresherImpl @VisibleForTesting internal constructor(
    val mobileKitAuth: AuthApi,
    val authInternal: AuthInternalApi,
    scheduler: Scheduler,
    refreshSitesCadence: Long
) : AuthSiteRefresher {

    /**
     * The injected constructor fixes the cadence at 20 seconds, while the internal one lets tests
     * choose the cadence and scheduler.
     */
    @Inject
    constructor(
        mobileKitAuth: AuthApi,
        authInternal: AuthInternalApi,
        @Io scheduler: Scheduler
    ) : this(mobileKitAuth, authInternal, scheduler, 20)

    /**
     * toSerialized orders onNext calls that arrive from different threads.
     */
    private val refreshSitesThrottler = PublishSubject.create<Int>().toSerialized()

    init {
        refreshSitesThrottler.asObservable()
            // Do not refresh sites more frequently than `refreshSitesCadence`
            .throttleFirst(refreshSitesCadence, TimeUnit.SECONDS)
            .observeOn(scheduler)
            .subscribe { refreshSitesForAllAccounts() }
    }

    override fun refreshSites() {
        // The value is ignored; only the arrival counts. With a 20-second cadence, calls at 0s, 5s
        // and 25s trigger refreshes at 0s and 25s.
        refreshSitesThrottler.onNext(0)
    }

    private fun refreshSitesForAllAccounts() {
        // take(1) uses only the current snapshot of accounts, so later changes to the account map
        // do not start more refreshes.
        mobileKitAuth.signedInAuthAccounts
            .take(1)
            .map { it.keys }
            .subscribe { accountIds ->
                for (accountId in accountIds) {
                    // Each account's refresh is subscribed on its own, so an error for one account
                    // is logged without stopping the others.
                    authInternal.refreshSitesForLoggedInAccount(accountId).subscribe(object : SimpleSubscriber<AuthAccount>() {

                        override fun onNext(data: AuthAccount) {
                            Sawyer.safe.i("AuthSitesRefresherImpl", "Refreshing site for %s", accountId)
                        }

                        override fun onError(e: Throwable) {
                            Sawyer.safe.e("AuthSitesRefresherImpl", "Error refreshing site for %s", accountId)
                        }

                    })
                }
            }
    }
}
