/*
 * Drives a site-selection screen. On a fresh attach it finds the account whose id the view
 * supplies in the auth state stream, then shows that account's profile and its sites grouped by
 * cloud id, and reacts to the account's site-refresh state. Subscriptions go into a
 * CompositeSubscription that is created on attach and dropped in onDestroy, so loadData and
 * updateSites need an attach first. resultCode and launchSiteUpdate are set once and kept across
 * view reattaches. The screen ends through view.closeScreen, with either the chosen workspaces or
 * a result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.app.Activity
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class SelectSitesPresenter @Inject constructor(
    @Main mainScheduler: Scheduler,
    @Io ioScheduler: Scheduler,
    @Computation computationScheduler: Scheduler,
    private val mobileKitAuth: AuthApi,
    private val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics
) : BasePresenter<SelectSitesMvpView>(ioScheduler, mainScheduler, computationScheduler) {

    /**
     * Last account loaded from the auth state. It is redrawn on a config-change reattach, and
     * updateSites needs it to be non-null.
     */
    var account: AuthAccount? = null

    private var subscriptions: CompositeSubscription? = null

    /**
     * Read from the view only once. It is cleared after the first refresh it starts, so later
     * non-refreshing states only hide loading.
     */
    private var launchSiteUpdate: Boolean? = null
    /**
     * Code returned on back press. It starts at 10 and resolveAuthSiteState may replace it.
     */
    private var resultCode: Int? = null

    public override fun onAttachView(newView: SelectSitesMvpView, fromConfigChange: Boolean) {
        super.onAttachView(newView, fromConfigChange)

        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }

        if (newView.navigationIconFromExtras == 1) {
            newView.showNavigationIconClose()
        }

        // The null checks keep values set by an earlier attach, so a reattach does not reset them.
        if (resultCode == null) {
            resultCode = 10
        }

        if (launchSiteUpdate == null) {
            launchSiteUpdate = newView.updateSitesFromServer()
        }

        // A fresh attach tracks the start event and subscribes. A config-change reattach only
        // redraws from the cached account and does not add another subscription.
        if (!fromConfigChange) {
            authAnalytics.trackEvent(
                GASAuthEvents.selectSiteStarted,
                HashMap()
            )
            loadData()
        } else {
            account?.let {
                updateUserProfileView(it, newView)
                updateSitesView(it, newView)
            }
        }
    }

    override fun onDestroy() {
        subscriptions?.unsubscribe()
        subscriptions = null

        super.onDestroy()
    }

    fun onBackPressed() {
        authAnalytics.trackEvent(
            GASAuthEvents.selectSiteCanceled,
            HashMap()
        )
        // requireNotNull throws if back is pressed before any attach has set resultCode.
        view.closeScreen(null, requireNotNull(resultCode) { "result code cannot be null" })
    }

    fun onPositiveErrorDialogButtonClicked() {
        val newView = view
        newView.closeScreen(null, 13)
    }

    /**
     * Without an account there is no localId to refresh, so the pull is ignored.
     */
    fun onPullToRefresh() {
        if (account != null) {
            updateSites()
        }
    }

    fun onSiteSelected(chosenWorkspaces: List<AuthWorkspace>) {
        authAnalytics.trackEvent(
            GASAuthEvents.availableSiteSelected,
            HashMap()
        )

        view.closeScreen(chosenWorkspaces, Activity.RESULT_OK)
    }

    private fun loadData() {
        // Each authState emission is mapped to the account with the view's id. A missing id gives
        // null, which closes the screen with code 11.
        subscriptions!!.add(
            mobileKitAuth.authState
                .map { state: AuthState ->
                    state.accountsMap()[view.accountIdFromExtras]
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(object : SimpleSubscriber<AuthAccount?>() {
                    public override fun onNext(result: AuthAccount?) {
                        onAccountLoaded(result)
                    }

                    // A stream error closes the screen with code 12.
                    public override fun onError(e: Throwable) {
                        view.hideLoading()
                        view.closeScreen(null, 12)
                    }
                })
        )
    }

    private fun onAccountLoaded(loadedAccount: AuthAccount?) {
        this.account = loadedAccount

        if (loadedAccount != null) {
            updateUserProfileView(loadedAccount, view)
            // Here account is the same non-null value as loadedAccount.
            updateSitesView(account!!, view)
            resolveAuthSiteState(account!!.authSiteState, view)
        } else {
            view.hideLoading()
            view.closeScreen(null, 11)
        }
    }

    @Suppress(
        "ComplexMethod",
        "LongMethod"
    )
    private fun resolveAuthSiteState(
        authSiteState: AuthSiteState?,
        newView: SelectSitesMvpView
    ) {
        // The states are compared by identity (===) against the AuthSiteState constants.
        when {
            authSiteState === AuthSiteState.REFRESHING -> {
                // Loading sites
            }
            // The return skips the refresh block below, so an invalid token never starts a site
            // refresh. The dialog's button then closes the screen with code 13.
            authSiteState === AuthSiteState.ERROR_INVALID_TOKEN -> {
                newView.hideLoading()
                newView.showErrorDialog(R.string.auth_site_error_session_expired)
                return
            }
            authSiteState === AuthSiteState.ERROR_NO_SITES -> {
                // Only changes the code used on back press. No message is shown.
                resultCode = 14
            }
            authSiteState === AuthSiteState.ERROR_NO_INTERNET_CONNECTIVITY -> {
                resultCode = 10
                newView.showError(R.string.auth_login_instance_no_network_error)
            }
            authSiteState === AuthSiteState.ERROR_UNKNOWN -> {
                resultCode = 10
                newView.showError(R.string.auth_select_site_error_unknown)
            }
            else -> {
                // Nothing we should do
            }
        }

        // While REFRESHING, loading is left as it is. Example: the first other state with
        // launchSiteUpdate true shows loading, requests a refresh and sets the flag false. Any
        // later non-refreshing state just hides loading.
        if (authSiteState != AuthSiteState.REFRESHING) {
            if (launchSiteUpdate!!) {
                launchSiteUpdate = false
                newView.showLoading()
                updateSites()
            } else {
                newView.hideLoading()
            }
        }
    }

    /**
     * The refresh's emitted values are ignored here. The screen only changes through later
     * authState emissions reaching onAccountLoaded.
     */
    private fun updateSites() {
        subscriptions!!.add(
            authInternal.refreshSitesForLoggedInAccount(account!!.localId)
                .subscribe(SimpleSubscriber<Any>())
        )
    }

    private fun updateUserProfileView(account: AuthAccount, newView: SelectSitesMvpView) {
        val email = account.userProfile?.email
        // The profile is shown only when the email is non-null and non-empty.
        if (email.isNullOrEmpty()) {
            newView.hideAccountData()
        } else {
            newView.setAccountData(account.userProfile)
        }
    }

    private fun updateSitesView(account: AuthAccount, newView: SelectSitesMvpView) {
        val sites = createSitesList(account)
        newView.setSites(sites)

        // An empty map shows a placeholder that names the configured product.
        if (sites.isEmpty()) {
            newView.showPlaceholder(authConfig.productName)
        } else {
            newView.hidePlaceholder()
        }
    }

    /**
     * Workspaces from all products are flattened, then grouped by cloudId, keeping first-seen
     * order. Example: product A has w1(c1) and w2(c2), and product B has w3(c1). The result is
     * {c1: [w1, w3], c2: [w2]}.
     */
    fun createSitesList(account: AuthAccount): Map<CloudId, List<AuthWorkspace>> {
        val workspaces = account.products.flatMap { it.workspaces }
        return workspaces.groupBy { it.cloudId }
    }
}
