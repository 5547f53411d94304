/*
 * Shows the user's signed-in sites in a site switcher and records analytics for each step of the
 * switcher. On a fresh attach it asks the refresher to refresh sites, then reads the signed-in
 * accounts once on the io scheduler. It builds one view model per site and account, sorts them,
 * and shows them on the main scheduler, leaving out any the delegate excludes. A second pass asks
 * the delegate for badge data and shows the list again. Picking a site may start a step-up flow,
 * and the first status of that flow decides whether the selection completes or is cancelled;
 * onDestroy releases the subscriptions and the step-up job.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.SiteSwitcherView
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.eus.StepUpStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * The two assisted values come from Factory.create per instance; they are used only to decide
 * which model counts as selected for analytics, not to filter what is shown.
 */
class SiteSwitcherPresenter @AssistedInject constructor(
    @Assisted("selectedAccountId") private val selectedAccountId: String,
    @Assisted("selectedSiteCloudId") private val selectedSiteCloudId: String?,
    private val mobileKitAuth: Observable<AuthApi>,
    private val authAnalytics: AuthAnalytics,
    private val sitesRefresher: AuthSiteRefresher,
    private val authEUSStepUpApi: AuthEUSStepUpApi,
    @Main private val mainDispatcher: CoroutineDispatcher,
    @Main mainScheduler: Scheduler,
    @Io ioScheduler: Scheduler,
    @Computation computationScheduler: Scheduler
) : BasePresenter<SiteSwitcherView>(
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    computationScheduler = computationScheduler
) {
    /**
     * Used as the log tag in the error callbacks of both Rx chains.
     */
    private val TAG = "SiteSwitcherPresenter"

    /**
     * Created anew by each subscribeToAuthSiteData and set to null in onDestroy, so the safe-call
     * add in getBadgeCount does nothing once the presenter is destroyed.
     */
    private var compositeSubscription: CompositeSubscription? = null
    /**
     * Null until the first fetch emits; after a configuration change onAttachView reuses this
     * cached list instead of fetching again.
     */
    private var sortedAuthSiteViewModels: List<AuthSiteViewModel>? = null
    /**
     * Must be set before the fetch emits for exclusions and badges to apply: with no delegate,
     * getExcludedSites returns an empty list (null == false is false) and provideLinkedData is
     * never called.
     */
    private var siteSwitcherDlg: SiteSwitcherDelegate? = null
    /**
     * Computed once per fetch; showSites removes any model that matches one of these by account,
     * cloudId and productId.
     */
    private var excludedSites = listOf<AuthSiteViewModel>()
    /**
     * Kept only so onDestroy can cancel a step-up wait that is still pending.
     */
    private var startStepUpJob: Job? = null

    fun setSiteSwitcherDelegate(siteSwitcherDelegate: SiteSwitcherDelegate) {
        siteSwitcherDlg = siteSwitcherDelegate
    }

    /**
     * The step-up check uses the item's first workspace. If step-up starts, the view saves the
     * selection and the result waits for the flow; otherwise the selection is tracked and handed
     * to the view at once.
     */
    fun handleSiteSelection(selectedItem: AuthSiteViewModel) {
        val shouldStartStepUp = authEUSStepUpApi.launchStepUpIfRequired(selectedItem.accountLocalId, selectedItem.authSite.first())
        if (shouldStartStepUp) {
            view.saveSelection(selectedItem)
            startStepUpTracking(selectedItem)
        } else {
            trackSiteSelected(selectedItem)
            view.onSiteSelectionHandled(selectedItem)
        }
    }

    internal fun startStepUpTracking(selectedItem: AuthSiteViewModel) {
        // Only the first status the flow emits is handled; if it is neither completed nor
        // cancelled, the coroutine ends with no callback, and the same happens when
        // stepUpFlowStatus is null.
        startStepUpJob = CoroutineScope(mainDispatcher).launch {
            authEUSStepUpApi.stepUpFlowStatus?.take(1)
                ?.collect { stepUpStatus ->
                    when (stepUpStatus) {
                        is StepUpStatus.StepUpCompleted -> {
                            trackSiteSelected(selectedItem)
                            view.onSiteSelectionHandled(selectedItem)
                        }
                        is StepUpStatus.StepUpCancelled -> {
                            trackSiteSwitcherCancelled(selectedItem)
                            view.onSiteSelectionCanceled()
                        }
                        else -> {
                            // do nothing as we're only concerned with terminated states
                        }
                    }
                }
        }
    }

    private fun subscribeToAuthSiteData() {
        compositeSubscription = CompositeSubscription()
        // Both take(1) calls make the chain finish after one snapshot of the accounts, so later
        // sign-ins are not seen until a non-config-change attach; the model building in map runs
        // on the io scheduler.
        val fetchSignedInAccountsObservable = mobileKitAuth.take(1)
            .flatMap { it.signedInAuthAccounts }
            .take(1)
            .subscribeOn(ioScheduler)
            .map { populateAuthSiteViewModelListFromSignedInAccounts(it.values) }
            .observeOn(mainScheduler)
            .subscribe(
                {
                    sortedAuthSiteViewModels = it
                    // Exclusions are computed before showSites so that the very first display is
                    // already filtered.
                    excludedSites = getExcludedSites(it)
                    if (it.isEmpty()) {
                        view.noSitesAvailable()
                    } else {
                        showSites()
                        getBadgeCount(it)
                    }
                    // This runs even when the list is empty; no model is then found and the
                    // account-invalid event is sent.
                    validateAccountAndSiteAndHandleAnalytics()
                },
                {
                    Sawyer.safe.wtf(TAG, it, "Could not fetch signed in auth accounts")
                }
            )
        compositeSubscription?.add(fetchSignedInAccountsObservable)
    }

    private fun getBadgeCount(viewModelList: List<AuthSiteViewModel>) {
        val authSiteLinkedDataList = getAuthSiteLinkedDataList(viewModelList)
        // The callable's return value is ignored: updateViewModelsWithBadgeCount reads badge
        // values back from the same AuthSiteLinkedData objects that were passed to the delegate.
        val badgeCountObservable = Observable.fromCallable { siteSwitcherDlg?.provideLinkedData(authSiteLinkedDataList) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    updateViewModelsWithBadgeCount(authSiteLinkedDataList)
                    showSites()
                },
                {
                    Sawyer.safe.wtf(TAG, it, "Could not fetch the badge count")
                }
            )
        compositeSubscription?.add(badgeCountObservable)
    }

    private fun getAuthSiteLinkedDataList(viewModelList: List<AuthSiteViewModel>): List<AuthSiteLinkedData> =
        viewModelList.map {
            // Each model is sent as its account local id plus only its first workspace.
            AuthSiteLinkedData(it.accountLocalId, it.authSite.first())
        }

    /*
     * Sites the delegate chooses not to show.
     */
    private fun getExcludedSites(sites: List<AuthSiteViewModel>): List<AuthSiteViewModel> =
        sites.filter { item: AuthSiteViewModel ->
            siteSwitcherDlg?.shouldShowSite(item.accountLocalId, item.authSite) == false
        }

    /**
     * Models are changed in place and matched by account local id and the cloudId of their first
     * workspace; linked data with no match is skipped.
     */
    private fun updateViewModelsWithBadgeCount(siteLinkedDataList: List<AuthSiteLinkedData>) {
        for (authSiteLinkedData in siteLinkedDataList) {
            val matchingItem = sortedAuthSiteViewModels
                ?.firstOrNull {
                    it.accountLocalId == authSiteLinkedData.accountLocalId &&
                        it.authSite.first().cloudId == authSiteLinkedData.cloudId
                }

            matchingItem?.badgeData = authSiteLinkedData.badgeCount
            matchingItem?.badgeContentDescription = authSiteLinkedData.badgeContentDescription
        }
    }

    private fun populateAuthSiteViewModelListFromSignedInAccounts(authAccounts: Collection<AuthAccount>): List<AuthSiteViewModel> {
        val authSiteViewModels =
            authAccounts.flatMap { accountInfo ->
                accountInfo.products.flatMap {
                    it.workspaces
                }.map { authWorkspace ->
                    Pair(accountInfo, authWorkspace)
                }
            }

        // Example: account A with workspaces w1 and w2 on cloud c1 (in different products) and w3
        // on c2, plus account B with w4 on c1. Grouping by cloudId gives c1 → (A,w1),(A,w2),(B,w4)
        // and c2 → (A,w3). Grouping by account then gives the models A/c1 [w1,w2], B/c1 [w4] and
        // A/c2 [w3].
        return authSiteViewModels.groupBy {
            it.second.cloudId
        }
            .filter { it.value.isNotEmpty() }
            .mapValues {
                // An account with no remoteId or userProfile makes the !! throw inside map, which
                // sends the whole fetch to the error callback and shows no sites.
                it.value
                    .groupBy { pair -> pair.first }.filter { pair ->
                        pair.value.isNotEmpty()
                    }.mapValues { pairs ->
                        AuthSiteViewModel(
                            pairs.key.remoteId!!,
                            pairs.value.map {
                                it.second
                            },
                            pairs.key.userProfile!!.email,
                            pairs.key.localId,
                            showEmail = false,
                            badgeData = 0,
                            profilePictureUrl = pairs.key.userProfile!!.pictureUrl,
                        )
                    }
            }.flatMap { authSiteNestedViewModel ->
                val accountCount = authSiteNestedViewModel.value.count()
                // In the example, c1 has two accounts, so A/c1 and B/c1 show the email to tell
                // them apart, while A/c2 does not.
                authSiteNestedViewModel.value.map {
                    val hasDuplicateAccounts = accountCount > 1
                    it.value.copy(showEmail = hasDuplicateAccounts)
                }
            }.sortList()
    }

    /**
     * Sorts by the first workspace's display name, then by account email; sortedWith keeps the
     * input order for ties.
     */
    private fun List<AuthSiteViewModel>.sortList() =
        sortedWith(
            compareBy(
                { it.authSite.first().workspaceDisplayName },
                { it.accountEmail }
            )
        )

    private fun validateAccountAndSiteAndHandleAnalytics() {
        // The model for the account and selected site is checked; if none matches the site, the
        // first model for the account in sorted order is used.
        val selectedAuthSiteViewModel: AuthSiteViewModel? = sortedAuthSiteViewModels?.takeIf {
            it.isNotEmpty()
        }?.let { models ->
            models.firstOrNull {
                it.accountLocalId == selectedAccountId &&
                    it.authSite.any { site -> site.cloudId.value == selectedSiteCloudId }
            } ?: models.firstOrNull {
                it.accountLocalId == selectedAccountId
            }
        }

        if (selectedAuthSiteViewModel != null) {
            // The match above may succeed through any workspace, but this check looks only at the
            // first. A model [w1,w2] matched on w2's cloudId therefore still records an invalid
            // URL. A null selectedSiteCloudId always falls back to the account's first model and
            // counts as invalid.
            val isSiteValid = selectedAuthSiteViewModel.authSite.first().cloudId.value == selectedSiteCloudId
            trackSiteSwitcherStartAnalytics(selectedAuthSiteViewModel)
            if (!isSiteValid) {
                trackInvalidSiteUrlPassed(selectedAuthSiteViewModel)
            }
        } else {
            // A null user id makes triggerAnalyticsEvent send the event with no account or
            // workspace.
            trackInvalidAccountIdPassed(userId = null, accountEmail = "unknown")
        }
    }

    private fun triggerAnalyticsEvent(
        authEvent: AuthAnalytics.AuthEvent,
        userId: String?,
        email: String?,
        workspace: AuthWorkspace?
    ) {
        // With a user id, a missing email becomes an empty string; without one, only the bare
        // event is sent.
        userId?.let {
            authAnalytics.trackEvent(
                authEvent,
                atlassianAccountId = AtlassianAccountId(it, email ?: ""),
                currentWorkspace = CurrentWorkspace(workspace), // for GAS
            )
        } ?: authAnalytics.trackEvent(
            authEvent
        )
    }

    /**
     * As in the other trackers, a workspace is attached only when the model has exactly one;
     * models spanning several workspaces report none.
     */
    fun trackAddSitesClicked(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherAddSitesClicked,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = model.authSite.takeIf { it.size == 1 }?.first()

        )
    }

    fun trackSiteSwitcherCancelled(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherCancel,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = model.authSite.takeIf { it.size == 1 }?.first()

        )
    }

    private fun trackSiteSwitcherStartAnalytics(selectedAuthSiteViewModel: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherStart,
            userId = selectedAuthSiteViewModel.accountRemoteId,
            email = selectedAuthSiteViewModel.accountEmail,
            workspace = selectedAuthSiteViewModel.authSite.takeIf { it.size == 1 }?.first()
        )
    }

    /**
     * The !! relies on callers: each one runs only after sortedAuthSiteViewModels has been
     * assigned.
     */
    private fun showSites() {
        val validAuthSiteViewModels = sortedAuthSiteViewModels?.filter { sitemodel ->
            !excludedSites.any { excludedSite ->
                sitemodel.accountLocalId == excludedSite.accountLocalId &&
                    sitemodel.authSite.first().cloudId == excludedSite.authSite.first().cloudId &&
                    sitemodel.authSite.first().productId == excludedSite.authSite.first().productId
            }
        }
        view.setSiteDisplayData(validAuthSiteViewModels!!.toMutableList())
    }

    /**
     * userId may be null, as validateAccountAndSiteAndHandleAnalytics passes, so that event is
     * sent without account data.
     */
    internal fun trackInvalidAccountIdPassed(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherAccountInvalid,
            userId = userId,
            email = accountEmail,
            workspace = null
        )
    }

    internal fun trackInvalidSiteUrlPassed(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherInvalidUrl,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = model.authSite.takeIf { it.size == 1 }?.first()
        )
    }

    fun trackSiteSelected(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherSiteSelected,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = model.authSite.takeIf { it.size == 1 }?.first()
        )
    }

    /**
     * After a configuration change, the cached list is shown again without fetching; if the first
     * fetch has not finished yet, nothing is shown here. A fresh attach refreshes the sites and
     * then starts the one-shot fetch.
     */
    override fun onAttachView(view: SiteSwitcherView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        if (fromConfigChange) {
            sortedAuthSiteViewModels?.run {
                if (isEmpty()) {
                    view.noSitesAvailable()
                } else {
                    showSites()
                }
            }
        } else {
            sitesRefresher.refreshSites()
            subscribeToAuthSiteData()
        }
    }

    /**
     * Unsubscribing stops any pending fetch or badge callback from reaching the view, and
     * cancelling the job drops any step-up result that has not arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription?.unsubscribe()
        compositeSubscription = null
        startStepUpJob?.cancel()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the account local id and optional site cloud id that
         * validateAccountAndSiteAndHandleAnalytics compares against the built models.
         */
        fun create(
            @Assisted("selectedAccountId")
            selectedAccountId: String,
            @Assisted("selectedSiteCloudId")
            selectedSiteCloudId: String?
        ): SiteSwitcherPresenter
    }
}
