/*
 * Drives a screen where a stored account picks a cloud site name, checks that it is available,
 * creates the site and follows its progress. A state machine owned by this presenter gets view
 * events (attach, pause, resume, button clicks, a pending site found). The internal open methods
 * give the steps it can run: validating names, starting creation, tracking, and showing results on
 * the view. Typed names go through a BehaviorSubject that is debounced before validation. Creation
 * refreshes the account token, asks the sign-up use case to provision products, and stores a
 * PENDING_CREATION site on the account. Network and storage work subscribes on the io scheduler
 * and delivers results on the main scheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_SCREEN
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMEvent.CreateSiteButtonClicked
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMEvent.SitePendingCreationFound
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMEvent.ViewPaused
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMEvent.ViewResumed
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams.ShowSiteCreationScreenInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus.PENDING_CREATION
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

open class SiteCreationActivityPresenter(
    savedState: Bundle? = null,
    private val accountLocalId: String,
    private val authAccountProfile: AuthAccountProfile,
    inputDomain: DomainEntry,
) : AbsAuthPresenter<SiteCreationActivityMVPView>(savedState) {

    companion object {
        const val TAG = "SiteCreationActivityPresenter"
        /**
         * A name is emitted only after 800 ms pass with no newer name, so each pause in typing
         * leads to at most one availability check.
         */
        const val SITE_NAME_THROTTLING_FACTOR = 800L //800 milliSecond
        private const val CHAR_TO_SPLIT_NAME = ' '

        /*
        *  ACE prefix of punycode-encoded names.
        * */
        const val PUNY_CODE_ACE_PREFIX = "xn--"


        /**
         * Cloud name rule; names may also start with a number.
         */
        internal val CLOUD_NAME_REGEX: Regex
            get() = "^[a-z0-9][a-z0-9-]{4,}[a-z0-9]$".toRegex()

        /**
         * The limits should be kept in sync with CNAS.
         */
        const val MINIMUM_REQUIRED_SITE_NAME_LENGTH = 6
        /**
         * The name regex requires a letter or digit at each end with at least four characters
         * between them, so its minimum matches 6. It has no upper bound, so the regex does not
         * enforce the 50 limit.
         */
        const val MAXIMUM_ALLOWED_SITE_NAME_LENGTH = 50

        /**
         * siteCreationFailed accepts one of these values but does not pass it on to the view.
         */
        enum class SiteCreationFailureReason {
            SITE_TRACKING_FAILED, SITE_CREATION_FAILED
        }
    }

    /**
     * Filled in by DiInjector through inject(). Using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var signUpUseCase: SignUpUseCase

    @Inject
    lateinit var siteTracker: SiteTracker

    /**
     * Declared above the init block, so it already exists when init calls stateMachine.init().
     */
    private val stateMachine = SiteCreationStateMachine(this)

    /**
     * A BehaviorSubject keeps the last name and replays it, so a late subscriber to
     * getNamesToBeValidated still gets the most recent input.
     */
    private val siteNameSubject = BehaviorSubject.create<String>()

    override fun getStateMachine(): SiteCreationStateMachine {
        return stateMachine
    }

    /**
     * Sets selectedDomain from the input domain suffix. validateSiteName, startSiteCreationCOFS
     * and getSiteDomain all read that domain later.
     */
    init {
        stateMachine.init()
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: SiteCreationActivityMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // On a configuration change nothing is restarted and the running state machine keeps its
        // state. Otherwise the machine starts fresh when there is no saved bundle, or resumes from
        // the bundle.
        if (!fromConfigChange) {
            if (savedInstance == null) {
                // The pending site is looked up before start, which also updates the analytics
                // properties. It is published only after start, so the machine has its initial
                // screen state when SitePendingCreationFound arrives.
                val site = findSitePendingCreation()
                authAnalytics.trackEvent(GASAuthEvents.createSiteStarted)

                stateMachine.start(ShowSiteCreationScreenInitParams())

                site?.let {
                    authAnalytics.trackEvent(GASAuthEvents.createSiteStartedForPendingAccount)
                    stateMachine.publish(
                        SitePendingCreationFound(it)
                    )
                }
            } else {
                stateMachine.resume(savedInstance)
            }
        }
    }

    override fun onViewPaused() {
        stateMachine.publish(ViewPaused)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        stateMachine.publish(ViewResumed)
    }

    /**
     * Emits entered site names once typing has settled,
     * showing the in-progress state as soon as a name arrives.
     */
    internal open fun getNamesToBeValidated() = siteNameSubject.asObservable()
        .observeOn(mainThreadScheduler)
        .doOnNext {
            // Runs before debounce, so every keystroke shows the in-progress state at once. For
            // example, typing "a", "ab" and "abc" within 800 ms gives three in-progress calls and
            // one emission of "abc" 800 ms after the last key. The second observeOn is needed
            // because debounce emits on the computation scheduler.
            showSiteValidationInProgress()
        }
        .debounce(SITE_NAME_THROTTLING_FACTOR, TimeUnit.MILLISECONDS, computationScheduler)
        .observeOn(mainThreadScheduler)

    /**
     * This happens on main thread
     * These are UI assertions, hence they need to occur synchronously
     */
    internal open fun showSiteValidationInProgress() {
        view.showSiteValidationInProgressState()
    }

    /**
     * Checks availability against the CNAS endpoint of the selected domain. The request runs on
     * the io scheduler and its result arrives on the main scheduler.
     */
    internal open fun validateSiteName(siteName: String) =
        signUpUseCase.checkCloudNameAvailability(
            siteName,
            selectedDomain.cnasRestEndPoint,
            UseCaseContext(AuthScreen.MOBILE_CREATE_SITE_SCREEN)
        )
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)

    /**
     * The profile name must not be null, because name!! throws. It is trimmed and split at the
     * first space: " Ada Lovelace King " gives first name "Ada" and last name "Lovelace King",
     * while "Ada" gives last name ".".
     */
    internal open fun startSiteCreation(siteName: String): Single<AuthSite> {
        val siteUserProfile = authAccountProfile.run {
            val trimmedName = run {
                name!!
            }.trim()
            val firstName: String
            val lastName: String

            if (trimmedName.contains(CHAR_TO_SPLIT_NAME)) {
                firstName = trimmedName.substringBefore(CHAR_TO_SPLIT_NAME)
                lastName = trimmedName.substringAfter(CHAR_TO_SPLIT_NAME)
            } else {
                firstName = trimmedName
                lastName = "."
            }
            SiteUserProfile(
                cloudName = siteName,
                email = email,
                firstName = firstName,
                lastName = lastName,
                timeZone = TimeZone.getDefault().id
            )
        }

        // The token is refreshed only if required. Products come from provisioningProductIds when
        // that list is non-null and non-empty; otherwise productIds is used, which must then be
        // non-null because of the !! below.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMap { authToken: AuthToken ->
                val productsAvailableForProvisioning = if (authConfig.provisioningProductIds == null ||
                    authConfig.provisioningProductIds!!.isEmpty()
                ) {
                    authConfig.productIds
                } else {
                    authConfig.provisioningProductIds
                }

                val signUpFlow = startSiteCreationCOFS(
                    authToken,
                    siteUserProfile,
                    productsAvailableForProvisioning!!.toMutableList(),
                    siteName
                )

                parseCOFSResponseAndAddPendingSiteToPartialAccount(siteName, signUpFlow)
            }
    }

    internal open fun startSiteCreationCOFS(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        productIdsAvailableForProvisioning: MutableList<String>,
        siteName: String
    ): Single<COFSSiteCreationResponse> {

        // When provisioningSource is null, an empty string is sent.
        return signUpUseCase.startSiteCreation(
            authToken,
            siteUserProfile,
            productIdsAvailableForProvisioning,
            selectedDomain.apiPrivateHostname,
            authConfig.provisioningSource ?: "",
            UseCaseContext(MOBILE_CREATE_SITE_SCREEN)
        )
    }

    private fun parseCOFSResponseAndAddPendingSiteToPartialAccount(
        siteName: String,
        cofsSiteCreationResponse: Single<COFSSiteCreationResponse>
    ): Single<AuthSite> {
        // The stored account must exist and have a remoteId, or the !! throws inside the chain and
        // the Single fails.
        return cofsSiteCreationResponse
            .flatMap { cofsSiteCreationResponse ->
                val partialAccount = authInternal.getAccount(accountLocalId)!!
                val progressUri = cofsSiteCreationResponse.progressUri
                // Makes the progress URI end with "/": "a/progress" becomes "a/progress/", and a
                // URI that already ends with "/" is left unchanged.
                val mutatedProgressUri =
                    if (progressUri.endsWith("/")) progressUri else "$progressUri/"
                // The expected URL is built before the site exists, from siteName plus the
                // provisioning domain, the product name and the account's remote id.
                val expectedSiteCreatedUrl = AuthSiteReadyLink.Companion.getExpectedSiteCreatedUrl(
                    siteName + getSiteDomain(),
                    authConfig.productName,
                    partialAccount.remoteId!!
                )

                val pendingAuthSite = AuthSite(
                    url = expectedSiteCreatedUrl,
                    cloudId = cofsSiteCreationResponse.cloudId,
                    displayName = null,
                    shortName = siteName,
                    status = PENDING_CREATION,
                    progressUri = mutatedProgressUri
                )
                addPendingSiteToPartialAccount(partialAccount, pendingAuthSite)
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * A false result from addSite is logged as fatal, but the flow goes on and the given site is
     * still emitted. An error is also logged, but doOnError does not swallow it, so the returned
     * Single still fails. The map discards addSite's Boolean and emits the site that was passed
     * in.
     */
    private fun addPendingSiteToPartialAccount(partialAccount: AuthAccount, authSite: AuthSite): Single<AuthSite> {
        return authInternal.addSite(partialAccount.localId, authSite)
            .doOnSuccess { didPutSucceed ->
                if (!didPutSucceed) {
                    /*
                    * Persisting the pending site failed:
                    * log it as fatal and continue with the flow.
                    * */
                    Sawyer.safe.wtf(
                        TAG,
                        RuntimeException("Failed To Persist Partial Site"),
                        "Failed To Persist Partial Site"
                    )
                }
            }
            .doOnError {
                Sawyer.safe.wtf(TAG, it, "Failed To Persist Partial Site")
            }
            .map { authSite }
    }

    internal open fun getSiteDomain(): String = selectedDomain.provisioningDomain

    /**
     * Only the first product's site list is searched, and the first PENDING_CREATION site in it is
     * returned. A null or empty product list gives null. The account must exist, or the !! throws.
     */
    private fun findSitePendingCreation(): AuthSite? {
        val accountObject = authInternal.getAccount(accountLocalId)!!

        // Side effect: on each fresh attach, the analytics properties are set from the account
        // type.
        updateAnalytics(eventPropertiesForAnalytics(accountObject.accountType))

        val productList = accountObject.productList
        if (!productList.isNullOrEmpty()) {
            // Only the sites of the first product are checked
            val sites = accountObject.productList[0].siteList
            val pendingCreationSites = sites.filter {
                it.status == PENDING_CREATION
            }
            return pendingCreationSites.firstOrNull()
        }
        return null
    }

    /**
     * Any availability value other than TAKEN, ERROR or INVALID falls back to NAME_TAKEN.
     */
    private fun CNASResponse.SiteAvailability.toSiteNameValidationError(): SiteNameValidationError {
        return when (this) {
            CNASResponse.SiteAvailability.TAKEN -> SiteNameValidationError.NAME_TAKEN
            CNASResponse.SiteAvailability.ERROR -> SiteNameValidationError.NAME_ERROR
            CNASResponse.SiteAvailability.INVALID -> SiteNameValidationError.NAME_INVALID
            else -> SiteNameValidationError.NAME_TAKEN
        }
    }

    internal open fun onNewSiteNameAvailableForValidation(siteName: String) {
        // Feeds the subject behind getNamesToBeValidated, so the name is validated only after the
        // debounce window passes.
        siteNameSubject.onNext(siteName)
    }

    internal open fun onCreateSiteButtonCLicked() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteButtonClicked)
        stateMachine.publish(CreateSiteButtonClicked)
    }

    internal open fun showSiteCreationScreen() {
        view.showSiteCreationScreen(
            siteDomain = getSiteDomain(),
            productName = authConfig.productName,
            clientName = authConfig.provisioningSoftwareName
        )
    }

    /**
     * A missing account is logged and returned as an error Observable instead of being thrown. The
     * account's remoteId must be non-null.
     */
    internal open fun startTrackingForUI(site: AuthSite): Observable<SiteCreationStatus> {
        val account = authInternal.getAccount(accountLocalId)

        if (account == null) {
            val e = Exception("No account for tracking site creation.")
            Sawyer.safe.wtf(TAG, e, "startTrackingForUI Account LocalId %s", accountLocalId)

            return Observable.error(e)
        }

        return siteTracker.getSiteCreationStatus(account.remoteId!!, site)
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    internal open fun showSiteCreationTracking(pendingSite: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteProgressStarted)
        // The view gets the normalized progress URI, which ends with "/", stored on the pending
        // site.
        view.showSiteCreationTrackingUI(pendingSite.progressUri)
    }

    internal open fun trackSiteCreationFailure(site: AuthSite) {
        val eventProperties = mutableMapOf<String, String>().also {
            // Both the URL and the cloud id go into the fatal-error event, so failures can be
            // matched to the site.
            it["site_url"] = site.url
            it["cloud_id"] = site.cloudId
        }
        authAnalytics.trackEvent(
            GASAuthEvents.createSiteFatalError,
            eventProperties
        )
    }

    internal open fun showSiteNameAvailableState(siteName: String) {
        // The name is sent as the event property "site_name" before the view is updated.
        authAnalytics.trackEvent(
            GASAuthEvents.cnasSiteNameAvailable,
            mapOf("site_name" to siteName)
        )
        view.showSiteNameAvailableState(siteName)
    }

    internal open fun showSiteNameValidationError(siteName: String, availability: CNASResponse.SiteAvailability) {
        // The analytics event carries the raw name and the availability name, while the view gets
        // only the mapped SiteNameValidationError.
        mutableMapOf<String, String>().also {
            it["site_name"] = siteName
            // This lowercases with the root locale, so the text is the same on every device.
            // Under a Turkish locale too, "INVALID" becomes "invalid".
            it["error_str"] = availability.name.lowercase(Locale.ROOT)
        }.let {
            authAnalytics.trackEvent(GASAuthEvents.cnasAvailabiltyError, it)
        }
        view.showSiteNameValidationError(availability.toSiteNameValidationError())
    }

    internal open fun showSiteValidationIdleState() {
        view.showSiteValidationIdleState()
    }

    internal open fun showSiteNameClientSideValidationError(siteNameValidationError: SiteNameValidationError) {
        // Client-side errors go straight to the view, with no analytics event, unlike
        // showSiteNameValidationError.
        view.showSiteNameValidationError(siteNameValidationError)
    }

    fun completeSiteCreation(authSite: AuthSite) {
        // The completion event is recorded before the view is handed the finished site.
        authAnalytics.trackEvent(GASAuthEvents.createSiteCompleted)
        view.completeSiteCreation(authSite)
    }

    internal open fun siteCreationFailed(reason: SiteCreationFailureReason) {
        view.siteCreationFailed()
    }

    internal open fun siteCreationProcessCanceled() {
        view.siteCreationProcessCanceled()
    }

    internal open fun siteCreationTrackingAbandoned() {
        // Abandoning tracking is recorded as a createSiteCanceled event, while
        // siteCreationProcessCanceled records nothing.
        authAnalytics.trackEvent(GASAuthEvents.createSiteCanceled)
        view.siteCreationTrackingAbandoned()
    }

    override fun onAccountCreationPersistenceFailed() {
    }

    fun hideSiteCreatedNotificationIfAny(site: AuthSite) {
        // Hands the site to the tracker so it can dismiss any notification it shows for that site.
        siteTracker.dismissNotificationIfAnyForSite(site)
    }
}
