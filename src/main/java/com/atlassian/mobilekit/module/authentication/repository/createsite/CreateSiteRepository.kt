/*
 * Drives a create-site flow as a state machine: each request's CreateSiteFlowData holds a status
 * that moves through name validation, site creation, provisioning tracking, and then completion or
 * an error. UI callbacks such as onCreateSiteClicked, onScreenInForeground and retry read the
 * current status and launch work, and results come back through updateStatus and handleError,
 * which write new statuses via the base repository's update. All in-flight work sits in the single
 * subscription field. That work is either an Rx subscription from the network handler or a
 * coroutine launched in externalScope and wrapped as a Subscription. Because of this,
 * resetSubscription runs before new work starts, and backgrounding and termination stop progress
 * by cancelling that field. When an entry already exists, entryExists resumes whatever step its
 * stored status names, unless work is still running.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Handles data operations in the Create Site flow.
 */
@Suppress("TooManyFunctions", "LargeClass", "LongParameterList")
@Singleton
open class CreateSiteRepository @Inject constructor(
    private var authAnalytics: AuthAnalytics,
    private val networkAndStorageHandler: CreateSiteNetworkAndStorageHandler,
    private val authConfig: AuthConfig,
    val getConsentFormConfiguration: GetConsentFormConfiguration,
    private val createSiteExperiment: CreateSiteExperiment,
    private val externalScope: CoroutineScope,
    val networkManager: NetworkManager,
    @Main val mainDispatcher: CoroutineDispatcher,
    private val watchProvisioningStatus: WatchSiteProvisioning,
    private val getProvisioningSites: GetProvisioningSites,
    val provisionSite: ProvisionSite,
    val buildProvisioningConsent: BuildProvisioningConsent,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataRepository<CreateSiteRequest, CreateSiteFlowData>(KEY_REPO_CREATE_SITE_FLOW) {

    /**
     * Read from authConfig only on first access, then reused for every screen status and error
     * status built below.
     */
    private val productName: String by lazy { authConfig.productName }

    /**
     * One slot for the whole singleton, holding either an Rx subscription or a coroutine Job
     * wrapped by Subscriptions.create, so resetSubscription cancels both kinds the same way;
     * starting work for any request replaces what was stored, and entryExists treats a non-null
     * value as work still running.
     */
    private var subscription: Subscription? = null

    override fun buildNewEntry(request: CreateSiteRequest): CreateSiteFlowData {
        val createSiteConfiguration = createSiteExperiment.configuration

        // With BXP signup the first status is ShowLoadingConsent, which entryExists later hands to
        // loadConsentAndConfiguration; otherwise the screen is built at once with no consent data,
        // so showEula and both marketing opt-in flags come out false.
        val initialStatus = if (createSiteConfiguration.isBxpSignupEnabled) {
            ShowLoadingConsent
        } else {
            buildShowCreateSiteScreenStatus(
                request = request,
                createSiteConfiguration = createSiteConfiguration,
                consentConfiguration = null
            )
        }

        return CreateSiteFlowData(
            request = request,
            status = initialStatus,
            createSiteConfiguration = createSiteConfiguration
        )
    }

    /**
     * Resumes a stored entry from the step its status names, so a flow reopened mid-way re-runs
     * site creation, name validation, provisioning tracking or consent loading instead of starting
     * over.
     */
    override fun entryExists(request: CreateSiteRequest) {
        with(request.requestId) { with(it) {
            if (subscription != null) {
                // A live subscription means a job is already running; returning here stops a
                // second network call or coroutine from being launched on top of it.
                return@with // important early return
            }
            when (val status = status) {
                is CreateSite -> createSite(request.requestId, siteName)
                is ValidateSiteName -> validateSiteName(request.requestId, siteName)
                is TrackSiteCreation -> trackSiteCreation(request.requestId, status.site)
                is CompleteFlow -> {
                    // A successful CompleteFlow is left as it is; only a failed completion is
                    // passed to EntryExistsUpdate along with this repository and the current data.
                    val nonError = status.isSuccess
                    if (!nonError) {
                        update(request.requestId, EntryExistsUpdate(request, this@CreateSiteRepository, this))
                    }
                }
                is ShowLoadingConsent -> loadConsentAndConfiguration(request)
                else -> {}
            }
        }}
    }

    /**
     * Runs runLoadConsentAndConfiguration in externalScope and stores the Job as the subscription,
     * so resetSubscription or terminateFlow can cancel consent loading.
     */
    fun loadConsentAndConfiguration(request: CreateSiteRequest) {
        val job = externalScope.launch {
            runLoadConsentAndConfiguration(request)
        }
        subscription = Subscriptions.create { job.cancel() }
    }

    /**
     * Runs once a fresh entry is stored: records the flow start, then checks whether the account
     * already has a site being provisioned.
     */
    override fun newEntrySaved(request: CreateSiteRequest) {
        externalScope.launch {
            trackCreateSiteStarted()
            val siteBeingCreated = findWorkspacesPendingCreation(request.requestId)
            // An account with a pending site skips name entry: its name is copied into the entry
            // on the main dispatcher and provisioning tracking starts for the first site returned
            // by getProvisioningSites.
            if (siteBeingCreated != null) {
                authAnalytics.trackEvent(GASAuthEvents.createSiteStartedForPendingAccount)
                withContext(mainDispatcher) {
                    updateSiteNameAfterSave(request, siteBeingCreated)
                }
                trackSiteCreation(request.requestId, siteBeingCreated)
            }
            // Applied whether or not a pending site was found.
            with(request.requestId, LoadConsentOnShowingStatus(this@CreateSiteRepository, request))
        }
    }

    override fun retry(data: CreateSiteFlowData) {
        // Only ShowCreateSiteError states are retried, and only when handleError was given a
        // retryStatus of CreateSite or ValidateSiteName; tracking and creation failures pass none,
        // so retry does nothing for them and the user must acknowledge the error instead.
        val errorState = data.status as? ShowCreateSiteError ?: return
        when (val cachedStatus = errorState.retryStatus) {
            is CreateSite -> {
                // The site name is taken from the stored data, not from the error state.
                createSite(data.request.requestId, data.siteName)
            }
            is ValidateSiteName -> {
                validateSiteName(data.request.requestId, data.siteName)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Marks the entry as validating, checks the name locally, and only when that passes asks the
     * network handler whether the name is free.
     */
    open fun validateSiteName(requestId: String, siteName: String) = with(requestId) { with(it) {
        update(requestId, ValidateSiteNameUpdate(siteName))

        // A local failure such as NAME_TOO_LONG is shown directly with no network call and no
        // analytics event, and the current subscription is left untouched.
        performClientSideValidationOnCloudName(siteName)?.let {
            updateStatus(requestId, ShowSiteNameValidationError(it))
            return@with
        }

        val domain = request.selectedDomain
        // Cancels any earlier validation or creation work so an older response cannot overwrite
        // the status for this newer name.
        resetSubscription()

        authAnalytics.trackPlatformEvent(GASAuthEvents.siteNameCheckStarted)

        subscription = networkAndStorageHandler.validateSiteName(siteName, domain)
            .subscribe(
                {
                    // The success callback always reports the name as available;
                    // onSiteNameUnavailable is not called from this method.
                    onSiteNameAvailable(requestId, siteName)
                },
                { throwable ->
                    updateStatus(requestId, ShowSiteNameValidationIdle)
                    // Throwables that are not ValidationError are recorded as UNKNOWN_ERROR, which
                    // makes handleError also log them with wtf.
                    val error = (throwable as? ValidationError)?.errorType ?: ValidationError.Type.UNKNOWN_ERROR
                    // errorType is null and retryStatus is ValidateSiteName, so this error can be
                    // retried but onErrorAcknowledged will not terminate the flow for it.
                    handleError(
                        requestId,
                        null,
                        ValidationError(error, throwable, null, errorCategory = ErrorCategory.Internal),
                        "CreateSiteRepository validate site name failed",
                        ValidateSiteName
                    )
                }
            )
    }}

    open fun onErrorAcknowledged(requestId: String) = with(requestId) { with(it) {
        val errorType = (status as? ShowCreateSiteError)?.createSiteErrorType
        // Ends the flow only for errors that carry a CreateSiteErrorType; validation errors from
        // validateSiteName have none, so acknowledging them leaves the error status in place.
        if (status is ShowCreateSiteError && errorType != null) {
            terminateFlow(requestId, errorType)
        }
    }}

    open fun onCreateSiteClicked(requestId: String) = with(requestId) { with(it) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteButtonClicked)
        // The remote ID lookup turns failures into null, in which case the no-site-warning
        // analytics call is skipped; the click event is still tracked.
        getRemoteIdForLocalId(LocalAccountId(requestId))?.let { remoteId ->
            noSiteWarningAnalytics.siteCreatedForAccount(remoteId)
        }
        // Creation starts only from ShowSiteNameAvailable, so a click while validation is pending
        // or after an error does nothing beyond analytics.
        if (status is ShowSiteNameAvailable) {
            createSite(requestId, siteName)
        }
    }}

    open fun onCreateSiteCanceled(requestId: String) = with(requestId) { with(it) {
        // A cancel during provisioning tracking gets its own reason, separate from a cancel before
        // tracking started.
        val errorType = if (status is TrackSiteCreation) {
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED
        } else {
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED
        }
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW,
            errorType.name
        )
        terminateFlow(requestId, errorType)
    }}

    open fun onScreenInBackground(requestId: String) = with(requestId) { with(it) {
        // Stops running creation or tracking work without changing the status, so
        // onScreenInForeground can restart the same step from the stored status.
        when (status) {
            CreateSite,
            is TrackSiteCreation -> resetSubscription()
            else -> {
                // No-op
            }
        }
    }}

    open fun onScreenInForeground(requestId: String) = with(requestId) { with(it) {
        status.let { status ->
            when (status) {
                // Creation is re-run with the stored site name, and tracking resumes for the same
                // pending site.
                CreateSite -> createSite(requestId, siteName)
                is TrackSiteCreation -> trackSiteCreation(requestId, status.site)
                else -> {
                    // noop
                }
            }
        }
    }}

    @Suppress("ReturnCount", "ComplexMethod")
    fun performClientSideValidationOnCloudName(siteName: String): SiteNameValidationError? {
        // Checks run in order and the first failure wins. An empty name has length 0 and returns
        // NAME_NOT_LONG_ENOUGH. A 60-character name returns NAME_TOO_LONG even if it also has bad
        // characters. "my_site" fails the regex on the underscore, and "xn--shop" passes the regex
        // but hits the prefix check. A null result means the name may go to server validation.
        return when {
            siteName.length < MINIMUM_REQUIRED_SITE_NAME_LENGTH -> SiteNameValidationError.NAME_NOT_LONG_ENOUGH
            siteName.length > MAXIMUM_ALLOWED_SITE_NAME_LENGTH -> SiteNameValidationError.NAME_TOO_LONG
            !CLOUD_NAME_REGEX.matches(siteName) -> SiteNameValidationError.NAME_INVALID_CHARS
            // punycode names are rejected
            siteName.startsWith(PUNY_CODE_ACE_PREFIX) -> SiteNameValidationError.NAME_INVALID_CHARS
            else -> null
        }
    }

    fun mapSiteNameValidationError(siteAvailability: CNASResponse.SiteAvailability): SiteNameValidationError {
        return when (siteAvailability) {
            // AVAILABLE is not an error, so it throws IllegalArgumentException; callers such as
            // onSiteNameUnavailable must pass only TAKEN, ERROR or INVALID.
            CNASResponse.SiteAvailability.AVAILABLE ->
                throw IllegalArgumentException("available is not an error state")
            CNASResponse.SiteAvailability.TAKEN -> SiteNameValidationError.NAME_TAKEN
            CNASResponse.SiteAvailability.ERROR -> SiteNameValidationError.NAME_ERROR
            CNASResponse.SiteAvailability.INVALID -> SiteNameValidationError.NAME_INVALID
            // exhaustive
        }
    }

    private fun createSite(requestId: String, siteName: String) = with(requestId) { with(it) {
        // Sets CreateSite before launching; that is the status onScreenInBackground,
        // onScreenInForeground and entryExists look for to cancel or resume creation.
        updateStatus(requestId, CreateSite)
        resetSubscription()

        // The Job is wrapped as a Subscription so resetSubscription and terminateFlow cancel the
        // coroutine the same way they cancel Rx work.
        val job = externalScope.launch(mainDispatcher) {
            runSiteCreation(requestId, this@with, siteName)
        }
        subscription = Subscriptions.create { job.cancel() }
    }}

    private fun trackCreateSiteStarted() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteStarted)
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
    }

    fun trackSiteCreation(
        requestId: String,
        sitePendingCreation: SitePendingCreation
    ) {
        // Any earlier work, including a createSite job, is cancelled before tracking takes over
        // the subscription slot.
        resetSubscription()
        authAnalytics.trackEvent(GASAuthEvents.createSiteProgressStarted)
        val job = externalScope.launch(mainDispatcher) {
            // The TrackSiteCreation status is set inside the coroutine, so it is written on the
            // main dispatcher after launch rather than before trackSiteCreation returns.
            updateStatus(requestId, TrackSiteCreation(sitePendingCreation))
            val result = runCatching {
                watchProvisioningStatus(sitePendingCreation.provisioningId)
            }.throwIfCancelled()
            result.onFailure {
                val errorType = (it as? ValidationError)?.errorType
                when (errorType) {
                    // Connection problems (IO_ERROR, TIMEOUT, NO_CONNECTIVITY) are categorised as
                    // a network dependency failure, while any other throwable, including
                    // non-ValidationError ones, is reported as internal; both paths use the same
                    // CreateSiteErrorType.
                    ValidationError.Type.IO_ERROR,
                    ValidationError.Type.TIMEOUT,
                    ValidationError.Type.NO_CONNECTIVITY ->
                        onSiteCreationTrackingFailed(
                            requestId,
                            sitePendingCreation,
                            it,
                            Dependency.network
                        )
                    else ->
                        onSiteCreationTrackingError(requestId, sitePendingCreation, it)
                }
            }
            result.onSuccess {
                when (val status = it.status) {
                    is ProvisioningStatus.Created -> {
                        onSiteCreated(requestId, status.cloudId)
                    }
                    ProvisioningStatus.Failed -> {
                        onSiteCreationFailed(requestId, sitePendingCreation)
                    }
                    // Creating leaves the status at TrackSiteCreation with no further update from
                    // this job.
                    ProvisioningStatus.Creating -> Unit
                }
            }
        }
        subscription = Subscriptions.create { job.cancel() }
    }

    private fun onSiteCreated(
        requestId: String,
        cloudId: CloudId
    ) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCompleted(cloudId))
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
        // Completes the flow successfully, after closing the analytics task opened in
        // trackCreateSiteStarted with taskSuccess.
        updateStatus(requestId, CompleteFlow(isSuccess = true))
    }

    private fun onSiteCreationTrackingFailed(
        requestId: String,
        site: SitePendingCreation,
        error: Throwable,
        dependency: Dependency
    ) {
        // Removes the pending site from the partial account before the error is shown; the other
        // two failure handlers below do the same.
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(requestId, site)
        handleError(
            requestId,
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            ValidationError(
                ValidationError.Type.SITE_TRACKING_FAILED,
                error,
                null,
                errorCategory = ErrorCategory.Dependency(dependency)
            ),
            "Site Creation Tracking Failed"
        )
    }

    private fun onSiteCreationTrackingError(
        requestId: String,
        site: SitePendingCreation,
        error: Throwable
    ) {
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(requestId, site)
        handleError(
            requestId,
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            ValidationError(
                ValidationError.Type.SITE_TRACKING_FAILED,
                error,
                null,
                errorCategory = ErrorCategory.Internal
            ),
            message = "Unexpected error in site created status stream"
        )
    }

    private fun onSiteCreationFailed(
        requestId: String,
        site: SitePendingCreation
    ) {
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(requestId, site)
        authAnalytics.trackEvent(GASAuthEvents.createSiteFatalError, site.trackingAttributes)
        // Here provisioning itself reported Failed, so the error points at the site-creation
        // progress dependency and carries no cause throwable.
        val error = ValidationError(
            ValidationError.Type.SITE_CREATION_FAILED,
            null,
            null,
            errorCategory = ErrorCategory.Dependency(
                Dependency.siteCreationProgressRest
            )
        )
        handleError(
            requestId,
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
            error,
            "Site Creation Failed"
        )
    }

    /**
     * Common error sink: marks the analytics task failed, logs, and replaces the status with
     * ShowCreateSiteError. errorType decides whether acknowledging the error terminates the flow,
     * and retryStatus decides whether retry can re-run a step; either may be null.
     */
    fun handleError(
        requestId: String,
        errorType: CreateSiteErrorType?,
        error: ValidationError,
        message: String,
        retryStatus: CreateSiteFlowStatus? = null
    ) {
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, throwable = error)
        // UNKNOWN_ERROR is additionally reported through wtf with the throwable attached; other
        // types go only to the error log below.
        val analyticsErrorType = if (error.errorType == ValidationError.Type.UNKNOWN_ERROR) {
            Sawyer.safe.wtf(TAG, error, "[%s] %s ", ValidationError.Type.UNKNOWN_ERROR, message)
            ValidationError.Type.UNKNOWN_ERROR
        } else {
            error.errorType
        }
        Sawyer.safe.e(TAG, "[%s] %s ", errorType, message)
        updateStatus(
            requestId,
            ShowCreateSiteError(
                productName,
                analyticsErrorType,
                errorType,
                retryStatus
            )
        )
    }

    private fun updateStatus(requestId: String, status: CreateSiteFlowStatus) {
        // Every status change in this class goes through here as a StatusUpdate applied by the
        // base repository's update.
        update(requestId, StatusUpdate(status))
    }

    fun onSiteNameAvailable(requestId: String, siteName: String) {
        authAnalytics.trackPlatformEvent(GASAuthEvents.siteNameAvailable)
        updateStatus(requestId, ShowSiteNameAvailable(siteName))
    }

    fun onSiteNameUnavailable(requestId: String, siteAvailability: CNASResponse.SiteAvailability) {
        authAnalytics.trackPlatformEvent(
            GASAuthEvents.siteNameAvailabilityError,
            mapOf("error_str" to siteAvailability.name.lowercase())
        )
        // The lower-cased availability name is tracked first, so passing AVAILABLE throws from
        // mapSiteNameValidationError after the event has already been sent.
        val errorState = mapSiteNameValidationError(siteAvailability)
        updateStatus(requestId, ShowSiteNameValidationError(errorState))
    }

    private fun terminateFlow(requestId: String, errorType: CreateSiteErrorType) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCanceled)
        val completeFlowState = CompleteFlow(errorType, false)
        // Running work is cancelled before the terminal status is written, so an in-flight job is
        // stopped before CompleteFlow replaces its status.
        resetSubscription()
        updateStatus(requestId, completeFlowState)
    }

    /**
     * Does nothing when no work is stored; otherwise cancels it and clears the slot so entryExists
     * no longer sees running work.
     */
    fun resetSubscription() {
        subscription?.unsubscribe()
        subscription = null
    }

    private suspend fun findWorkspacesPendingCreation(requestId: String): SitePendingCreation? {
        // Only the first site returned is used; with none the result is null and newEntrySaved
        // skips tracking.
        return getProvisioningSites(LocalAccountId(requestId)).firstOrNull()
    }

    fun buildShowCreateSiteScreenStatus(
        request: CreateSiteRequest,
        createSiteConfiguration: CreateSiteConfiguration,
        consentConfiguration: ConsentConfiguration?
    ): ShowCreateSiteScreen {
        // The warning analytics event fires each time this builder runs with showWarning set, not
        // once per flow.
        if (request.showWarning) {
            noSiteWarningAnalytics.warningShown()
        }
        return ShowCreateSiteScreen(
            productName = productName,
            provisioningDomain = request.selectedDomain.provisioningDomain,
            softwareName = authConfig.provisioningSoftwareName,
            showEula = createSiteConfiguration.requireConsent &&
                consentConfiguration != null,
            localeRequiresMarketingCommunicationOptIn = createSiteConfiguration.requireConsent &&
                consentConfiguration?.localeRequiresMarketingCommunicationOptIn == true,
            usersChoiceOnMarketingCommunicationOptIn =
            consentConfiguration?.usersChoiceOnMarketingCommunicationOptIn == true,
            showWarning = request.showWarning
        )
    }

    fun onMarketingConsentChanged(requestId: String, checked: Boolean) {
        authAnalytics.trackEvent(
            GASAuthEvents.createSiteMarketingConsentToggled,
            mapOf(ATTR_IS_CHECKED to checked)
        )
        // The toggled value is stored in the entry through MarketingConsentUpdate, whereas
        // onMarketingConsentViewed below only sends analytics.
        update(requestId, MarketingConsentUpdate(checked))
    }

    fun onMarketingConsentViewed(checked: Boolean) {
        authAnalytics.trackEvent(
            GASAuthEvents.createSiteMarketingConsentViewed,
            mapOf(ATTR_IS_CHECKED to checked)
        )
    }

    fun onEulaViewed() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteEulaViewed)
    }

    @SuppressWarnings("EmptyFunctionBlock")
    fun onWarningDismissed(
        requestId: String,
        action: CreateSiteParentView.WarningDismissAction
    ) {
        // CREATE_SITE hides the warning and keeps the flow going; CANCELLED ends it with the same
        // plain cancel reason onCreateSiteCanceled uses outside tracking; any other action is
        // ignored.
        when (action) {
            CreateSiteParentView.WarningDismissAction.CREATE_SITE -> {
                noSiteWarningAnalytics.createSiteClicked()
                updateStatus(requestId, HideWarning)
            }
            CreateSiteParentView.WarningDismissAction.CANCELLED -> {
                noSiteWarningAnalytics.createSiteCancelled()
                terminateFlow(requestId, CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED)
            }
            else -> {
                // no-op
            }
        }
    }

    private fun getRemoteIdForLocalId(localAccountId: LocalAccountId): String? {
        // Both a thrown exception and a missing account give null; only the exception is logged.
        return runCatching {
            authInternal.getAccount(localAccountId.value)?.remoteId
        }.onFailure {
            Sawyer.safe.wtf(TAG, null, "Could not find account for local ID: $localAccountId")
        }.getOrNull()
    }

    companion object {
        const val KEY_REPO_CREATE_SITE_FLOW = "KEY_REPO_CREATE_SITE_FLOW"
        /**
         * Inclusive bounds for performClientSideValidationOnCloudName: names of 3 to 50 characters
         * pass the length checks.
         */
        const val MAXIMUM_ALLOWED_SITE_NAME_LENGTH = 50
        const val MINIMUM_REQUIRED_SITE_NAME_LENGTH = 3
        const val TAG = "CreateSiteRepository"
        const val PUNY_CODE_ACE_PREFIX = "xn--"
        private const val ATTR_IS_CHECKED = "isChecked"
        /**
         * Matches ASCII letters, digits and hyphens only, at least one character; the Regex is
         * built on first use.
         */
        val CLOUD_NAME_REGEX by lazy { "^[a-zA-Z0-9-]+$".toRegex() }
    }
}
