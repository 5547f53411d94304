/*
 * Runs a sign-up, or a login that falls into sign-up, as a state machine. It keeps one
 * SignUpFlowData per request id in a live-data repository, and its status moves from OAuth start
 * to loading sites and profile, then to partial-account, joinable-site or site-creation steps, and
 * ends in SignUpFlowCompleted with a result code. Once a token is known, loadSitesAndProfile
 * fetches sites, profile and any matched account through an Rx Single and branches on the match.
 * The branches either persist a complete account, persist a partial one, or send the user to join
 * or create a site. The open callbacks such as signUpStarted, onSiteJoined and onSiteCreated move
 * the stored entry on after each outside step, and every path updates the analytics tasks on the
 * shared authAnalytics instance.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.signup.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.signup.SingupTerminateReason
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.authentication.utils.retryWithDelay
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import rx.Scheduler
import rx.Single

/**
 * authAnalytics is a var because updateAnalytics swaps in a copy with extra attributes, so later
 * calls track with the request's account-type properties.
 */
open class SignUpFlowRepository @Inject constructor(
    protected var authAnalytics: AuthAnalytics,
    val authInternal: AuthInternalApi,
    protected val authConfig: AuthConfig,
    private val sitesAndProfileLoader: SitesAndProfileLoader,
    @Main protected val mainScheduler: Scheduler, // Rx scheduler
    protected val accountStatsReporter: AccountStatsReporter,
    private val timeouts: Timeouts,
    private val isSitePendingCreate: IsSitePendingCreate,
    private val externalScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val noSiteWarningExperiment: NoSiteWarningExperiment,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics
) : AbstractLiveDataRepository<SignUpFlowRequest, SignUpFlowData>(KEY_REPO_SIGN_UP_FLOW) {

    /**
     * Read from authConfig on first use only; it is the product name put into every
     * ShowSignUpError.
     */
    protected val productName: String by lazy {
        authConfig.productName
    }

    /**
     * With a client-supplied token the OAuth step is skipped and the SIGNUP_FLOW task is never
     * started; without one the flow opens at StartSignUpOAuth. The request must carry a domain, or
     * the !! throws before any entry is built.
     */
    override fun buildNewEntry(request: SignUpFlowRequest): SignUpFlowData {
        val authEnvironment = request.domain!!.authEnvironment

        val newStatus = if (request.authToken != null) {
            // If the client has provided an auth token at the start of the sign up we will
            // proceed directly to retrieving user data without tracking the sign up task start
            SignUpLoadSitesAndProfile
        } else {
            authAnalytics.taskStart(AuthTaskId.SIGNUP_FLOW)
            StartSignUpOAuth(authEnvironment)
        }
        // Runs on both branches, so the account-type attributes are set before any later event in
        // this flow.
        updateAnalytics(eventPropertiesForAnalytics(request.accountType))
        return SignUpFlowData(request, newStatus, request.authToken)
    }

    /**
     * Loading starts here rather than in buildNewEntry because loadSitesAndProfile reads the
     * stored entry, which only exists once saved.
     */
    override fun newEntrySaved(request: SignUpFlowRequest) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupStarted)
        if (request.authToken != null) {
            loadSitesAndProfile(request.requestId, true)
        }
    }

    /**
     * A repeated request with the same id may first restore its account, then is rebuilt only if
     * its earlier flow has finished.
     */
    override fun entryExists(request: SignUpFlowRequest) {
        val requestId = request.requestId
        if (authInternal.restoreAccountIfNotAvailable(requestId)) {
            authAnalytics.trackEvent(GASAuthEvents.processSignupAccountRestored)
        }
        reInitIfRequired(request, requestId)
    }

    /**
     * Only an error shown with retryStatus SignUpLoadSitesAndProfile can be retried. That happens
     * only in the failure callback of loadSitesAndProfile, so an invalid-token error or a
     * persistence error is left unchanged here.
     */
    override fun retry(data: SignUpFlowData) {
        val status = data.status
        if (status !is ShowSignUpError) {
            return
        }
        val retryStatus = status.retryStatus
        if (retryStatus is SignUpLoadSitesAndProfile) {
            updateStatus(data.request.requestId, SignUpLoadSitesAndProfile)
            loadSitesAndProfile(data.request.requestId, true)
        }
    }

    /**
     * A flow still in progress is left untouched. A completed one is replaced whole by data built
     * from the new request, which drops any partial account id, sites response and joinable sites
     * kept from the last run.
     */
    private fun reInitIfRequired(newRequest: SignUpFlowRequest, requestId: String) = with(requestId) { storedData ->
        val isReInitRequired = storedData.status is SignUpFlowCompleted
        if (isReInitRequired) {
            val newStatus = if (newRequest.authToken == null) {
                val authEnvironment = newRequest.domain!!.authEnvironment
                StartSignUpOAuth(authEnvironment)
            } else {
                SignUpLoadSitesAndProfile
            }
            update(requestId) {
                SignUpFlowData(newRequest, newStatus, newRequest.authToken)
            }
            // The reload comes after update so that loadSitesAndProfile reads the new token rather
            // than the old entry's.
            if (newRequest.authToken != null) {
                loadSitesAndProfile(requestId, true)
            }
        }
    }

    /**
     * Maps the acknowledged error to an outcome. Persistence failures map to reasons 103 and 104,
     * and a sites-and-profile failure maps to 101, including the invalid-token error, whose ack
     * status is also SignUpLoadSitesAndProfile. Any other ack status ends the flow as cancelled,
     * and a status that is not an error does nothing.
     */
    open fun onErrorAcknowledged(requestId: String) = with(requestId) { data ->
        val status = data.status
        if (status !is ShowSignUpError) return@with

        when (status.errorAckStatus) {
            SignUpCompletionErrorAckStatus -> signupFailed(
                requestId,
                CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED
            )
            AddPartialAccountErrorAckStatus -> signupFailed(
                requestId,
                CommonSignupFailureReason.REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED
            )
            SignUpLoadSitesAndProfile -> signupFailed(
                requestId,
                CommonSignupFailureReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE
            )
            else -> signupCancelled(requestId)
        }
    }

    open fun signUpStarted(requestId: String) {
        updateStatus(requestId, SignUpOAuthStarted)
    }

    /**
     * This is where the SIGNUP_FLOW task started in buildNewEntry is closed as a success, before
     * the token is used to load data.
     */
    open fun onSignupSuccess(requestId: String, authToken: AuthToken) {
        authAnalytics.taskSuccess(AuthTaskId.SIGNUP_FLOW)
        onOAuthSignupResult(requestId, authToken, true)
    }

    /**
     * The token is stored before loading because loadSitesAndProfile prefers data.authToken over
     * the request's token. Swapping the two steps would load with a stale or null token.
     */
    protected fun onOAuthSignupResult(
        requestId: String,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean
    ) {
        update(requestId) {
            it.copy(
                status = SignUpLoadSitesAndProfile,
                authToken = authToken
            )
        }
        loadSitesAndProfile(requestId, allowChangeOfAccountType)
    }

    /**
     * Joining a site changes what the sites call returns, so the whole load-and-branch step runs
     * again from the stored token.
     */
    open fun onSiteJoined(requestId: String) {
        authAnalytics.taskSuccess(AuthTaskId.JOINABLE_SITES_FLOW)
        updateStatus(requestId, SignUpLoadSitesAndProfile)
        loadSitesAndProfile(requestId, true)
    }

    /**
     * requireWorkspaces is true here because a new site may not show up at once. A response
     * without workspaces becomes a NO_SITES error and is retried after a delay instead of leading
     * to another partial account.
     */
    open fun onSiteCreated(requestId: String) {
        authAnalytics.taskSuccess(AuthTaskId.CREATE_SITE_FLOW)
        updateStatus(requestId, SignUpLoadSitesAndProfile)
        loadSitesAndProfile(requestId, true, true)
    }

    /**
     * joinableSites is the list stored by startSiteCreation. If it holds at least one site, the
     * user goes back to joining; if it is null or empty, the flow ends with code 1005.
     */
    open fun onSiteCreationCanceled(requestId: String) = with(requestId) { data ->
        if (data.joinableSites?.isNotEmpty() == true) {
            authAnalytics.taskAbort(
                AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_CREATE_SITE_FLOW_CANCELED_HAS_JOINABLE_SITES.toString()
            )
            startJoinableSites(requestId)
        } else {
            authAnalytics.taskAbort(
                AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
            )
            signupCanceledPostPartialAccountCreation(requestId)
        }
    }

    /**
     * A null authToken keeps the stored one, but partialAccountId is always overwritten, so
     * omitting it clears any earlier value.
     */
    protected fun updateStateToIncludeSitesAndProfile(
        requestId: String,
        sitesAndProfileResponse: SitesAndProfileResponse,
        authToken: AuthToken? = null,
        partialAccountId: String? = null
    ) {
        update(requestId) { data ->
            data.copy(
                authToken = authToken ?: data.authToken,
                sitesAndProfileResponse = sitesAndProfileResponse,
                partialAccountId = partialAccountId
            )
        }
    }

    /**
     * Without a partial account id the request id is used, which matches addPartialAccount
     * persisting under the request id. A sites response and a domain must already be stored, or
     * the !! throws.
     */
    protected fun startJoinableSites(requestId: String) = with(requestId) { data ->
        val partialAccountId = data.partialAccountId ?: requestId
        val status = StartJoinableSites(
            accountLocalId = partialAccountId,
            profile = data.sitesAndProfileResponse!!.profile,
            selectedDomain = data.request.domain!!
        )
        updateStatus(requestId, status)
    }

    open fun joinableSitesStarted(requestId: String) {
        updateStatus(requestId, SignUpJoinableSitesStarted)
    }

    /**
     * The warning applies only when the flow came from login and the user did not ask to create a
     * site. It is tracked when a remote id is known but shown only if the experiment allows it.
     * For example, fromLogin true, userInitiated false and shouldShowWarning false gives a tracked
     * attempt with showWarning false. joinableSites is kept for onSiteCreationCanceled.
     */
    protected fun startSiteCreation(
        requestId: String,
        joinableSites: ArrayList<JoinableSiteParcelable> = ArrayList(),
        userInitiated: Boolean
    ) {
        update(requestId) {
            val localAccountId = it.partialAccountId ?: requestId
            val remoteId = it.sitesAndProfileResponse?.remoteId
            val email = it.sitesAndProfileResponse?.profile?.email
            val showWarning = !userInitiated && it.request.fromLogin
            if (showWarning && remoteId != null) {
                noSiteWarningAnalytics.loginAttemptedWithoutSites(remoteId, email)
            }
            val shouldShowWarning = showWarning && noSiteWarningExperiment.shouldShowWarning
            it.copy(
                status = StartSiteCreation(
                    accountLocalId = localAccountId,
                    showWarning = shouldShowWarning,
                    selectedDomain = it.request.domain!!
                ),
                joinableSites = joinableSites
            )
        }
    }

    open fun siteCreationStarted(requestId: String) {
        updateStatus(requestId, SignUpSiteCreationStarted)
    }

    /**
     * Each call starts a new TOKEN_FLOW task, and it ends in either taskSuccess or taskFail below.
     */
    private fun loadSitesAndProfile(
        requestId: String,
        allowChangeOfAccountType: Boolean,
        requireWorkspaces: Boolean = false
    ) = with(requestId) { data ->
        val domain = data.request.domain!!
        val authEnvironment = domain.authEnvironment
        val authToken = data.authToken ?: data.request.authToken // Try using request token as a fallback
        val fromLogin = data.request.fromLogin
        authAnalytics.taskStart(AuthTaskId.TOKEN_FLOW)
        // A null token gives null here, which is also != true, so missing and invalid tokens both
        // take this path.
        if (authToken?.validateToken() != true) {
            val validationError = ValidationError(
                ValidationError.Type.INVALID_OAUTH_TOKENS,
                nullableHtml = "Could not validate Auth Token",
                errorCategory = ErrorCategory.Contract(Dependency.invalidToken)
            )

            authAnalytics.taskFail(
                AuthTaskId.TOKEN_FLOW,
                ValidationError.Type.INVALID_OAUTH_TOKENS.toString(),
                validationError
            )
            // No retryStatus is passed, so retry ignores this error, and acknowledging it fails
            // the flow with reason 101.
            showError(requestId, validationError, "Could not parse Aa Token", SignUpLoadSitesAndProfile)
            return@with
        }

        // Emits a value that is destructured below into the matched-account result, the
        // sites-and-profile response and a possibly refreshed token; the token from that value is
        // the one used later.
        val sitesAndProfileAndMatchedAccountSingle = sitesAndProfileLoader.getSitesAndProfileAndMatchedAccount(
            requestId,
            authEnvironment,
            authToken,
            allowChangeOfAccountType,
            fromLogin
        ).flatMap {
            // When requireWorkspaces is false every response passes. When it is true, a response
            // with no product workspaces is turned into a NO_SITES error.
            if (!requireWorkspaces || it.second.hasWorkspaces()) {
                Single.just(it)
            } else {
                Single.error(
                    ValidationError(
                        errorType = ValidationError.Type.NO_SITES,
                        errorCategory = ErrorCategory.Dependency(Dependency.accessibleProductsRest)
                    )
                )
            }
        }.retryWithDelay(
            maxAttempts = 5,
            delay = timeouts.eventualConsistencyRefreshDelay
        ) {
            // Only a NO_SITES ValidationError matches this predicate, so only that error is
            // retried with the eventual-consistency delay, at most 5 attempts by the argument
            // above.
            it is ValidationError && it.errorType == ValidationError.Type.NO_SITES
        }

        sitesAndProfileAndMatchedAccountSingle.subscribe(
            { (matchedAccountResult, sitesAndProfile, newAuthToken) ->
                authAnalytics.taskSuccess(AuthTaskId.TOKEN_FLOW)
                // No stored account matched. The account completes at once if it has workspaces,
                // or if the app is configured with NoAtlassianTenants; otherwise it is kept as a
                // partial account and the user is sent to joinable sites.
                if (matchedAccountResult is MatchedAccount.None) {
                    if (sitesAndProfile.hasWorkspaces() || authConfig.atlassianTenantsType == AtlassianTenants.NoAtlassianTenants) {
                        completeAccountCreation(
                            localId = requestId,
                            authEnvironment = authEnvironment,
                            authToken = newAuthToken,
                            sitesAndProfileResponse = sitesAndProfile,
                            fromLogin = fromLogin
                        )
                    } else {
                        updateStateToIncludeSitesAndProfile(requestId, sitesAndProfile, newAuthToken)
                        addPartialAccount(requestId, newAuthToken, sitesAndProfile.profile, sitesAndProfile.remoteId, domain)
                    }
                } else if (matchedAccountResult is MatchedAccount.Partial) {
                    // A stored partial account matched, so its own token and local id are reused
                    // instead of creating another partial account.
                    startJoinOrCreateSiteFlow(matchedAccountResult, requestId, sitesAndProfile)
                } else if (matchedAccountResult is MatchedAccount.PartialWithSitesAndToken) {
                    // fromLogin is forced to false here, so finishSignUp tracks the sign-up events
                    // even when the flow began at login.
                    completeAccountCreation(
                        localId = requestId,
                        authEnvironment = authEnvironment,
                        authToken = newAuthToken,
                        sitesAndProfileResponse = sitesAndProfile,
                        fromLogin = false
                    )
                } else if (matchedAccountResult is MatchedAccount.Complete) {
                    // An account for this user already exists; the flow ends with code 1004 and
                    // that account's ids.
                    signupFailedWithAccountExists(requestId, matchedAccountResult.account)
                }
            },
            {
                // The error type is kept from a ValidationError, and any other throwable becomes
                // UNKNOWN_ERROR. The category is always Internal, including a NO_SITES error left
                // after retries run out.
                val error = it as? ValidationError
                val e = ValidationError(
                    errorType = error?.errorType ?: ValidationError.Type.UNKNOWN_ERROR,
                    error = it,
                    errorCategory = ErrorCategory.Internal
                )
                authAnalytics.taskFail(AuthTaskId.TOKEN_FLOW, throwable = e)
                // SignUpLoadSitesAndProfile is both the ack status and the retry status. The user
                // can retry the load, or acknowledge it and fail with reason 101.
                showError(requestId, e, "Error while loading sites", SignUpLoadSitesAndProfile, SignUpLoadSitesAndProfile)
            }
        )
    }

    /**
     * The account's token and local id are stored first because startSiteCreation and
     * startJoinableSites read partialAccountId and the sites response from the entry.
     */
    private fun startJoinOrCreateSiteFlow(
        matchedAccountResult: MatchedAccount.Partial,
        requestId: String,
        sitesAndProfile: SitesAndProfileResponse
    ) {
        val account = matchedAccountResult.account

        updateStateToIncludeSitesAndProfile(
            requestId = requestId,
            sitesAndProfileResponse = sitesAndProfile,
            authToken = account.authToken,
            partialAccountId = account.localId
        )

        // The pending check suspends on the main dispatcher inside externalScope. Until it
        // resumes, the status stays SignUpLoadSitesAndProfile.
        externalScope.launch(mainDispatcher) {
            val isPendingCreate = isSitePendingCreate(LocalAccountId(account.localId))
            if (isPendingCreate) {
                // A site still pending creation goes back to site creation as a step the user did
                // not start, which makes it eligible for the no-site warning when the flow came
                // from login.
                startSiteCreation(requestId, userInitiated = false)
            } else {
                startJoinableSites(requestId)
            }
        }
    }

    /**
     * Persists the partial account under the request id. Both a false result and an error are
     * tracked by the hooks placed before observeOn, and the outcome is handled on the main
     * scheduler.
     */
    private fun addPartialAccount(
        localId: String,
        authToken: AuthToken,
        profile: AuthAccountProfile,
        remoteId: String,
        domain: DomainEntry
    ) {
        authAnalytics.taskStart(AuthTaskId.PARTIAL_ACCOUNT_FLOW)
        authInternal.addPartialAccount(
            localAccountId = localId,
            tokensMap = authToken.toMap(),
            userProfile = profile,
            parsedAid = remoteId,
            authAccountType = authToken.authAccountType,
            authEnvironment = domain.authEnvironment
        )
            .doOnError {
                trackPersistingPartialAccountFailedEvent()
            }
            .doOnSuccess { if (!it) trackPersistingPartialAccountFailedEvent() }
            .observeOn(mainScheduler)
            .subscribe(
            {
                if (it) {
                    authAnalytics.taskSuccess(AuthTaskId.PARTIAL_ACCOUNT_FLOW)
                    // The request id passed as localId is also the key that startJoinableSites
                    // looks up.
                    startJoinableSites(localId)
                } else {
                    val e = ValidationError(
                        errorType = ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
                        errorCategory = ErrorCategory.Dependency(Dependency.dataKit)
                    )
                    authAnalytics.taskFail(
                        AuthTaskId.PARTIAL_ACCOUNT_FLOW,
                        ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED.toString(),
                        e
                    )
                    // Acknowledging this error fails the flow with reason 104, because
                    // showPartialAccountError uses AddPartialAccountErrorAckStatus.
                    showPartialAccountError(localId, e)
                }
            },
            {
                val error = it as? ValidationError
                val e = ValidationError(
                    errorType = error?.errorType ?: ValidationError.Type.UNKNOWN_ERROR,
                    error = it,
                    errorCategory = ErrorCategory.Dependency(Dependency.dataKit)
                )
                authAnalytics.taskFail(AuthTaskId.PARTIAL_ACCOUNT_FLOW, throwable = e)
                // The raw throwable is shown rather than e, so showError wraps and logs it as
                // UNKNOWN_ERROR unless it is already a ValidationError.
                showPartialAccountError(localId, it)
            }
        )
    }

    private fun showPartialAccountError(requestId: String, error: Throwable) {
        showError(requestId, error, "Could not persist partial account", AddPartialAccountErrorAckStatus)
    }

    private fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupPartialAccountStorageFailed)
    }

    /**
     * completeLogin's result is turned into a Boolean Single. true finishes the sign-up, while
     * false or an error shows an error whose acknowledgement fails the flow with reason 103.
     */
    protected fun completeAccountCreation(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        sitesAndProfileResponse: SitesAndProfileResponse,
        fromLogin: Boolean
    ) {
        authInternal.completeLogin(
            accountId = localId,
            tokensMap = authToken.toMap(),
            productList = sitesAndProfileResponse.products,
            profile = sitesAndProfileResponse.profile,
            parsedAid = sitesAndProfileResponse.remoteId,
            authAccountType = authToken.authAccountType,
            authEnvironment = authEnvironment
        )
            .toSingle()
            .doOnError {
                // Together with the doOnSuccess check, this runs the persistence-failed hook for
                // both an error and a false result.
                onAccountCreationPersistenceFailed()
            }
            .doOnSuccess { if (!it) onAccountCreationPersistenceFailed() }
            .observeOn(mainScheduler)
            .subscribe(
            {
                if (it) {
                    finishSignUp(localId, sitesAndProfileResponse.remoteId, sitesAndProfileResponse.profile.email, sitesAndProfileResponse.products, fromLogin)
                } else {
                    val e = ValidationError(
                        errorType = ValidationError.Type.PERSISTENCE_FAILED,
                        errorCategory = ErrorCategory.Dependency(Dependency.dataKit)
                    )
                    showCompletionAccountError(localId, e)
                }
            },
            {
                showCompletionAccountError(localId, it)
            }
        )
    }

    /**
     * Only the status changes; token, sites response and partial account id are copied unchanged.
     */
    protected fun updateStatus(requestId: String, status: SignUpFlowStatus) {
        update(requestId) {
            it.copy(status = status)
        }
    }

    /**
     * Any throwable becomes a ValidationError; a non-validation one is wrapped as UNKNOWN_ERROR
     * with its message as the HTML text. retryStatus defaults to null, which retry treats as not
     * retryable.
     */
    protected fun showError(requestId: String, error: Throwable, message: String, errorAckStatus: SignUpErrorAckStatus, retryStatus: SignUpFlowStatus? = null) {
        val e = (error as? ValidationError) ?: ValidationError(
            errorType = ValidationError.Type.UNKNOWN_ERROR,
            error = error,
            nullableHtml = error.message,
            errorCategory = ErrorCategory.Internal
        )

        // Logs wrapped throwables and UNKNOWN_ERROR validation errors. For example, an IOException
        // is logged, while a NO_SITES ValidationError is not.
        if (e.errorType == ValidationError.Type.UNKNOWN_ERROR || error !is ValidationError) {
            Sawyer.safe.wtf(TAG, error, "[%s] %s ", ValidationError.Type.UNKNOWN_ERROR, message)
        }

        updateStatus(
            requestId,
            ShowSignUpError(
                productName,
                e,
                errorAckStatus,
                retryStatus
            )
        )
    }

    private fun showCompletionAccountError(requestId: String, error: Throwable) {
        showError(requestId, error, "Could not persist account", SignUpCompletionErrorAckStatus)
    }

    /**
     * Open hook, tracked once per failed persistence whether completeLogin errored or returned
     * false.
     */
    protected open fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupStorageFailed)
    }

    /**
     * Attributes are refreshed from the request before tracking. fromLogin chooses between the
     * login and the sign-up events. The status is set last, after stats and events, with code 1001
     * and both account ids.
     */
    protected open fun finishSignUp(localAccountId: String, accountRemoteId: String, email: String, products: List<AuthProductV2>, fromLogin: Boolean) {
        with(localAccountId) {
            updateAnalytics(eventPropertiesForAnalytics(it.request.accountType))
        }
        val successEvent = if (fromLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
        val signUpCompleteEvent = if (fromLogin) GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId) else GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)
        accountStatsReporter.report()
        authAnalytics.trackEvent(successEvent)
        noSiteWarningAnalytics.successfullyLoggedIn(accountRemoteId)
        authAnalytics.trackEvent(signUpCompleteEvent, AtlassianAccountId(accountRemoteId, email), CurrentWorkspace.from(products))
        updateStatus(localAccountId, SignUpFlowCompleted(1001, localAccountId, accountRemoteId))
    }

    protected open fun signupFailedWithAccountExists(localId: String, account: AuthAccount) {
        val localAccountId = account.localId
        // The matched account must carry a remote id, or this throws. The entry keyed by localId
        // completes with the existing account's own local id.
        val remoteId = account.remoteId!!
        updateStatus(localId, SignUpFlowCompleted(1004, localAccountId, remoteId))
    }

    /**
     * Carries the joinable sites on so that cancelling site creation can return the user to them.
     */
    internal open fun joiningSiteFinishedWithSiteCreation(requestId: String, joinableSites: ArrayList<JoinableSiteParcelable> = ArrayList(), userInitiated: Boolean) {
        startSiteCreation(requestId, joinableSites, userInitiated)
    }

    /**
     * Only reasons 106, 103 and 105 fail the SIGNUP_FLOW task; every reason sends
     * processSignupFailed with its errorCode. For example, reason 104 tracks error_code 104 and
     * ends with code 1002.
     */
    internal open fun signupFailed(requestId: String, reason: SignupFailedReason) {
        if (reason == CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED) {
            authAnalytics.taskFail(
                AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES.toString(),
                ErrorCategory.Dependency(Dependency.joinableSitesFlow)
            )
        }
        if (reason == CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED) {
            authAnalytics.taskFail(
                AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED.toString(),
                ErrorCategory.Dependency(Dependency.joinableSitesFlow)
            )
        }
        if (reason == CommonSignupFailureReason.REASON_SITE_CREATION_FAILED) {
            authAnalytics.taskFail(
                AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED.toString(),
                ErrorCategory.Dependency(Dependency.createSiteFlow)
            )
        }
        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed, mapOf("error_code" to reason.errorCode))

        // Persistence and site flow failures complete with their own result code
        val status: SignUpFlowStatus =
            if (reason == CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED ||
                reason == CommonSignupFailureReason.REASON_SITE_CREATION_FAILED ||
                reason == CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED
            ) {
                SignUpFlowCompleted(1006, requestId, null)
            } else {
                SignUpFlowCompleted(1002, requestId, null)
            }
        updateStatus(requestId, status)
    }

    /**
     * Fails the SIGNUP_FLOW task but ends with code 1003, the same code signupCancelled uses.
     */
    internal open fun signUpFailedViaOAuth(requestId: String) {
        authAnalytics.taskFail(
            AuthTaskId.SIGNUP_FLOW,
            SingupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED.toString(),
            ErrorCategory.Dependency(Dependency.oAuthFlow)
        )
        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed)
        updateStatus(requestId, SignUpFlowCompleted(1003, requestId, null))
    }

    /**
     * Aborts the task before the shared cancel path, which tracks processSignupCanceled and ends
     * with code 1003.
     */
    internal open fun signupCancelledViaOAuth(requestId: String) {
        authAnalytics.taskAbort(
            AuthTaskId.SIGNUP_FLOW,
            SingupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED.toString()
        )
        signupCancelled(requestId)
    }

    protected open fun signupCancelled(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        updateStatus(requestId, SignUpFlowCompleted(1003, requestId, null))
    }

    /**
     * Same abort reason and end code 1005 as signupCancelledPostSiteCreationFlow.
     */
    internal open fun signupCancelledPostJoinableSitesFlow(requestId: String) {
        authAnalytics.taskAbort(
            AuthTaskId.SIGNUP_FLOW,
            CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
        )
        signupCanceledPostPartialAccountCreation(requestId)
    }

    internal open fun signupCancelledPostSiteCreationFlow(requestId: String) {
        authAnalytics.taskAbort(
            AuthTaskId.SIGNUP_FLOW,
            CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
        )
        signupCanceledPostPartialAccountCreation(requestId)
    }

    /**
     * Code 1005 is used where the user cancels after sites and profile were loaded: in site
     * creation with no joinable sites, or in the joinable-site or site-creation flows.
     */
    protected open fun signupCanceledPostPartialAccountCreation(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        updateStatus(requestId, SignUpFlowCompleted(1005, requestId, null))
    }

    /**
     * addingAttributes returns a value that replaces the field, so only calls made after this see
     * the new properties.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any?>) {
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    /**
     * True when at least one product has a non-empty workspace list; an empty product list gives
     * false.
     */
    private fun SitesAndProfileResponse.hasWorkspaces(): Boolean {
        return this.products.any { it.workspaces.isNotEmpty() }
    }

    companion object {
        /**
         * Passed to the base repository constructor as this repository's key.
         */
        const val KEY_REPO_SIGN_UP_FLOW = "KEY_REPO_SIGN_UP_FLOW"
        private const val TAG = "SignUpFlowRepository"

        /**
         * errorCode is the value signupFailed sends as error_code; onErrorAcknowledged uses 101,
         * 103 and 104.
         */
        enum class CommonSignupFailureReason(override val errorCode: Int) : SignupFailedReason {
            REASON_BAD_SITES_AND_PROFILE_RESPONSE(101),
            REASON_ACCOUNT_PERSISTENCE_FAILED(103),
            REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED(104),
            REASON_SITE_CREATION_FAILED(105),
            REASON_JOINABLE_SITES_FAILED(106),
            REASON_BAD_VERIFY_EMAIL(201),
            REASON_VERIFY_EMAIL_OAUTH_FAILED(204)
        }

        /**
         * signupFailed takes this interface rather than the enum, so other code can supply its own
         * reasons with their own codes.
         */
        interface SignupFailedReason {
            val errorCode: Int
        }
    }
}
