/*
 * Runs the flow in which a stored account picks an existing site to join. It loads the sites the
 * account may join, builds a JOINING_SITE record for the chosen one, saves that record on the
 * account and follows the join until it finishes. A JoinableSitesStateMachine, built with this
 * presenter, decides the order of steps. View lifecycle callbacks and user actions only publish
 * events to it. Most internal open methods below either do network or persistence work or forward
 * one outcome to the view. Every Rx chain here subscribes on the io scheduler and delivers results
 * on the main-thread scheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import javax.inject.Inject

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1

/**
 * Presenter and coordinator for joining a site
 */
open class JoinableSitesPresenter(
    savedState: Bundle? = null,
    private val accountLocalId: String,
    private val profile: AuthAccountProfile,
    inputDomain: DomainEntry
) : AbsAuthPresenter<JoinableSitesMVPView>(savedState) {

    /**
     * Kotlin runs initializers in declaration order, so this field must stay above the init block.
     * Otherwise getStateMachine() would return an unset value there and init() would fail.
     */
    private val stateMachine = JoinableSitesStateMachine(this)

    init {
        getStateMachine().init()
        // Records the suffix of the entered domain before any view attaches or any request runs.
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun getStateMachine(): JoinableSitesStateMachine {
        return stateMachine
    }

    /**
     * Filled by inject(); tracking and notification dismissal read it, and reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var joinableSiteTracker: JoinableSiteTracker

    /**
     * Cleared on attach and resume and set on pause, each time before the matching state-machine
     * event is published; nothing in this class reads it.
     */
    internal var isViewPaused = false

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * A configuration change keeps the running machine untouched. A fresh attach with no saved
     * bundle starts the flow over through reInit(). An attach with a saved bundle restores the
     * machine from it instead.
     */
    override fun onAttachView(view: JoinableSitesMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        isViewPaused = false
        if (!fromConfigChange) {
            if (savedInstance == null) {
                reInit()
            } else {
                getStateMachine().resume(savedInstance)
            }
        }
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        isViewPaused = false
        getStateMachine().publish(JoinableSitesSMEvent.ViewResumed)

    }

    override fun onViewPaused() {
        isViewPaused = true
        getStateMachine().publish(JoinableSitesSMEvent.ViewPaused)
    }



    override fun onAccountCreationPersistenceFailed() {
    }

    internal open fun getJoinableSites(): Single<List<JoinableSiteParcelable>> {
        // A token is obtained or refreshed for the stored account first, and the joinable-sites
        // request is made with it on the selected domain's private API host. The request is
        // limited to the configured product ids.
        val single = authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMap { accessToken ->
                loginUseCase.getJoinableSites(
                    selectedDomain.apiPrivateHostname, accessToken,
                    authConfig.productIds,
                    UseCaseContext(AuthScreen.MOBILE_JOINABLE_SITES_SCREEN)
                )
                    .map { joinableSites ->
                        mapResponseToJoinableSites(joinableSites)
                    }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
        return single
    }

    /**
     * Converts each API entry in order; an empty response gives an empty list, and a missing
     * avatar URL becomes an empty string.
     */
    fun mapResponseToJoinableSites(joinableSites: JoinableSites): List<JoinableSiteParcelable> {
        val list = mutableListOf<JoinableSiteParcelable>()
        for (joinableSite in joinableSites.joinableSites) {
            list.add(
                JoinableSiteParcelable(
                    joinableSite.cloudId, joinableSite.products, joinableSite.url,
                    joinableSite.validDisplayName(), joinableSite.avatarUrl ?: ""
                )
            )
        }
        return list
    }

    internal open fun joinSite(site: AuthSite): Completable {
        // Completes when the join request for the site's cloud id completes, after the same token
        // step as getJoinableSites.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMapCompletable { accessToken ->
                loginUseCase.joinSite(
                    selectedDomain.apiPrivateHostname,
                    accessToken,
                    site.cloudId,
                    computationScheduler,
                    UseCaseContext(AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN)
                )
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Requires a stored account with an account type, or the !! throws NullPointerException before
     * analytics are updated. Only the first product's site list is searched. The first site found
     * in JOINING_SITE or ERROR_JOINING_SITE state wins, and null means none is in progress.
     */
    internal open fun findSiteJoining(): AuthSite? {
        val account = authInternal.getAccount(accountLocalId)
        val accountType = account?.accountType
        updateAnalytics(eventPropertiesForAnalytics(accountType!!))
        account!!.productList?.let {
            if (!it.isNullOrEmpty()) {
                for (site in it[0].siteList) {
                    if (site.status == AuthSite.SiteStatus.JOINING_SITE ||
                        site.status == AuthSite.SiteStatus.ERROR_JOINING_SITE
                    ) {
                        return site
                    }
                }
            }
        }
        return null
    }

    /**
     * Emits whether the site was saved on the account. A false result is logged but still passed
     * downstream, and errors are logged and then propagated.
     */
    internal open fun addJoiningSiteToPartialAccount(authSite: AuthSite): Single<Boolean> {
        return authInternal.addSite(accountLocalId, authSite)
            .doOnSuccess {
                if (!it) {
                    Sawyer.safe.wtf(
                        "JoinableSitesPresenter",
                        RuntimeException("Failed To Persist Partial Site"),
                        "Failed To Persist Partial Site"
                    )
                }
            }
            .doOnError { t: Throwable ->
                Sawyer.safe.wtf(
                    "JoinableSitesPresenter",
                    t,
                    "Failed To Persist Partial Site"
                )
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Fire-and-forget removal. The subscription is started here, and results reach the caller only
     * through onSuccess and onError.
     */
    internal open fun removeJoiningSiteFromPartialAccount(
        authSite: AuthSite,
        onSuccess: Action1<Boolean> = Action1 { },
        onError: Action1<Throwable> = Action1 {
            Sawyer.safe.wtf(
                "JoinableSitesPresenter",
                it,
                "Unknown Error while removing the site to partial account"
            )
        }
    ) {
        // A false result is logged in doOnSuccess and still handed to onSuccess.
        authInternal.removeSite(accountLocalId, authSite)
            .doOnSuccess {
                if (!it) {
                    Sawyer.safe.wtf(
                        "JoinableSitesPresenter",
                        RuntimeException("Failed to persist partial account during removal of auth site"),
                        "Failed to persist partial account during removal of auth site"
                    )
                }
            }
            .doOnError { t: Throwable ->
                Sawyer.safe.wtf(
                    "JoinableSitesPresenter",
                    t,
                    "Failed to persist the partial account during removal of auth joining site"
                )
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(onSuccess, onError)
    }

    ///EVENTS
    internal fun joinSiteButtonClicked(site: JoinableSiteSelection) {
        authAnalytics.trackEvent(GASAuthEvents.joinClicked)
        val uri = Uri.parse(site.selectedSiteUrl)
        val account = authInternal.getAccount(accountLocalId)!!
        val remoteId = account.remoteId!!
        val expectedSiteCreatedUrl = AuthSiteReadyLink.getExpectedSiteCreatedUrl(
            uri.authority!!, authConfig.productName,
            remoteId
        )
        // The site is keyed by the expected site-ready URL rather than the raw site URL, and it
        // starts in JOINING_SITE state.
        val authsite = AuthSite(
            expectedSiteCreatedUrl, site.cloudID, site.avatarUrl,
            site.siteName, AuthSite.SiteStatus.JOINING_SITE, null
        )
        getStateMachine().publish(JoinableSitesSMEvent.JoinSiteEvent(authsite))
    }


    //VIEW EVENTS
    internal open fun showJoinableSites(joinableSites: ArrayList<JoinableSiteParcelable>) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesViewed)
        view.showJoinableSitesScreen(joinableSites)
    }

    internal open fun showSiteJoininingProgressUI() {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteProgressStarted)
        view.showSiteJoininingProgressUI()
    }

    internal open fun showReverifyConsent() {
        view.showReverifyConsent()
    }

    internal open fun startJoinableSiteTrackingForUI(site: AuthSite): Observable<SiteJoiningStatus> {
        val account = authInternal.getAccount(accountLocalId)!!
        val remoteId = account.remoteId!!

        // The tracker returns a pair. first tells whether the site must first be saved on the
        // account, and second is the stream of joining statuses.
        val p = joinableSiteTracker.getSiteJoiningStatus(remoteId, site)
        // When no save is needed, a ready-made true result lets the same chain below run in both
        // cases.
        val addToPartialAccountSingle = if (p.first) addJoiningSiteToPartialAccount(site) else Single.just(
            true
        )
        return addToPartialAccountSingle.toObservable()
            .flatMap {
                // A false save result turns into an error, so status tracking never starts for a
                // site that was not saved.
                if (it) {
                    p.second
                } else {
                    Observable.error(Throwable("Failed to persist authSite to stateStore "))
                }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    internal fun updateJoinableSitesList(joinableSites: List<JoinableSiteParcelable>) {
        view.updateJoinableSites(joinableSites)
    }

    internal open fun cancelJoinableSites() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCanceled)
        view.cancelJoinableSites()
    }

    /**
     * The analytics event is always sent, but the reverify screen opens only when the account and
     * its remote id are found.
     */
    internal open fun userConsentReceivedForReverify() {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteContinueToReverifyEmail)
        val account = authInternal.getAccount(accountLocalId)
        val remoteId = account?.remoteId
        if (remoteId != null) {
            view.showReverifyUI(authTokenModuleApi, remoteId, selectedDomain.authEnvironment)
        }
    }

    internal fun transitionToSiteCreationScreen() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCreateSite)
        getStateMachine().publish(JoinableSitesSMEvent.CreateSiteScreenEvent)
    }

    internal open fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?) {
        // The no-site event fires only for a non-null empty list; a null list opens site creation
        // without it.
        if (joinableSites?.isEmpty() == true) {
            authAnalytics.trackEvent(GASAuthEvents.joinableSitesNoSite)
        }
        view.launchSiteCreationScreen(joinableSites)
    }

    internal open fun joinableSitesFailed() {
        view.joinableSitesFailed()
    }

    internal open fun completeJoinableSite(authSite: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
        view.completeSiteJoining(authSite)
    }

    internal open fun siteJoinFailed() {
        view.siteJoiningFailed()
    }

    internal open fun siteJoinCanceled() {
        view.siteJoiningCanceled()
    }

    internal open fun siteJoiningTrackingAbandoned() {
        view.siteJoiningTrackingAbandoned()
    }

    internal open fun joinableSitesFailedWithPersistenceFailed() {
        view.siteJoiningFailedWithPersistenceFailed()
    }

    internal fun trackSiteSelected() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesSiteSelected)
    }

    internal open fun hideSiteJoinedNotificationIfAny(site: AuthSite) {
        joinableSiteTracker.dismissNotificationIfAnyForSite(site)
    }

    /**
     * The cancel event is published to the state machine even when analytics are suppressed.
     */
    internal open fun reverifyCanceled(sendAnalytics: Boolean = true) {
        if (sendAnalytics) {
            authAnalytics.trackEvent(GASAuthEvents.joinSiteCancelReverifyEmail)
        }
        getStateMachine().publish(JoinableSitesSMEvent.ReverifyCanceled)
    }

    /**
     * Each restart sends the flow-started event and starts the machine at loading joinable sites
     * for the profile.
     */
    internal open fun reInit() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesFlowStarted)
        getStateMachine().start(JoinableSitesSMInitParams.LoadJoinableSitesInitParams(profile))
    }

    companion object {
        /**
         * Same text as the tag given to the log calls above.
         */
        const val TAG = "JoinableSitesPresenter"
    }
}
