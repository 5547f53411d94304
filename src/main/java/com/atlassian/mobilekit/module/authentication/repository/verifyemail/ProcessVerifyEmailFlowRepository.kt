/*
 * Runs the verify-email part of sign-up. A new request starts in ValidateVerifyEmail. The URL's
 * host is checked against the configured domains, the email token is looked up through
 * LoginUseCase, and the token's user id is matched to a stored account. The resulting
 * MatchedAccount picks the next step: start email verification through a StartVerifyEmail status,
 * end as an already existing account, complete a partial account that has sites, or go on to
 * joining or creating a site. Final outcomes write SignUpFlowCompleted with a numeric code, and
 * errors become ShowSignUpError statuses that retry and acknowledgement send back here. Lookups
 * run on the IO scheduler, while state changes and results are handled on the main scheduler.
 */
package com.atlassian.mobilekit.module.authentication.repository.verifyemail

import android.net.Uri
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.processverifyemail.SoftVerifyEmailTokenException
import com.atlassian.mobilekit.module.authentication.processverifyemail.TerminateReason
import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowData
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_BAD_VERIFY_EMAIL
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_VERIFY_EMAIL_OAUTH_FAILED
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.signup.StartVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.ValidateVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.VerifyEmailErrorAckStatus
import com.atlassian.mobilekit.module.authentication.repository.signup.VerifyEmailStarted
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.signup.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.Single

/**
 * Repository for the process verify email flow.
 *
 * The verify email url is validated and its token looked up. Depending on the matched account the
 * flow launches email verification, completes account creation, joins or creates a site, or ends
 * with the already existing account.
 */
open class ProcessVerifyEmailFlowRepository @Inject constructor(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Main mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    accountStatsReporter: AccountStatsReporter,
    private val loginUseCase: LoginUseCase,
    private val devicePolicy: DevicePolicyApi,
    private val isSitePendingCreate: IsSitePendingCreate,
    private val externalScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    noSiteWarningExperiment: NoSiteWarningExperiment,
    noSiteWarningAnalytics: NoSiteWarningAnalytics,
    timeouts: Timeouts
) : SignUpFlowRepository(
    authAnalytics = authAnalytics,
    authInternal = authInternal,
    authConfig = authConfig,
    sitesAndProfileLoader = sitesAndProfileLoader,
    mainScheduler = mainScheduler,
    accountStatsReporter = accountStatsReporter,
    isSitePendingCreate = isSitePendingCreate,
    externalScope = externalScope,
    mainDispatcher = mainDispatcher,
    noSiteWarningExperiment = noSiteWarningExperiment,
    noSiteWarningAnalytics = noSiteWarningAnalytics,
    timeouts = timeouts
) {
    /**
     * Every new request begins in ValidateVerifyEmail. Errors raised by this flow also use it as
     * their retry status, so a retry re-enters the same first step.
     */
    override fun buildNewEntry(request: SignUpFlowRequest) = SignUpFlowData(request = request, status = ValidateVerifyEmail)

    /**
     * Runs once the new entry is stored, so validation can update that entry's status. The request
     * must carry a verifyEmailUrl, because the !! throws a NullPointerException otherwise.
     */
    override fun newEntrySaved(request: SignUpFlowRequest) {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStarted)
        startValidation(request.requestId, request.verifyEmailUrl!!)
    }

    /**
     * An existing entry does not restart validation. It only asks authInternal to restore the
     * request's account if needed, and records an analytics event when a restore happened.
     */
    override fun entryExists(request: SignUpFlowRequest) {
        val accountRestored = authInternal.restoreAccountIfNotAvailable(request.requestId)
        if (accountRestored) {
            authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailAccountRestored)
        }
    }

    /**
     * Statuses other than ShowSignUpError are ignored. Errors shown by startValidation carry
     * ValidateVerifyEmail as their retryStatus, so they rerun validation with the stored URL; any
     * other retry status goes to the base class.
     */
    override fun retry(data: SignUpFlowData) {
        val status = data.status as? ShowSignUpError ?: return

        if (status.retryStatus is ValidateVerifyEmail) {
            updateStatus(data.request.requestId, ValidateVerifyEmail)
            startValidation(data.request.requestId, data.request.verifyEmailUrl!!)
        } else {
            super.retry(data)
        }
    }

    /**
     * The helper passes the stored flow data for requestId to the block, and return@with exits
     * only the block when the status is not ShowSignUpError. Errors shown by this flow carry
     * VerifyEmailErrorAckStatus, so acknowledging them fails sign-up with REASON_BAD_VERIFY_EMAIL;
     * other acknowledgement statuses go to the base class.
     */
    override fun onErrorAcknowledged(requestId: String) {
        with(requestId) {
            val status = it.status as? ShowSignUpError ?: return@with
            when (status.errorAckStatus) {
                is VerifyEmailErrorAckStatus -> signupFailed(requestId, REASON_BAD_VERIFY_EMAIL)
                else -> super.onErrorAcknowledged(requestId)
            }
        }
    }

    /**
     * Only sets the request's status to VerifyEmailStarted; no analytics are recorded here.
     */
    fun verifyEmailStarted(requestId: String) = updateStatus(requestId, VerifyEmailStarted)

    /**
     * Closes the VERIFY_EMAIL_FLOW analytics task as a success, then hands the token to the
     * inherited onOAuthSignupResult with false as its third argument.
     */
    fun onOAuthVerifyResult(requestId: String, authToken: AuthToken) {
        authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_FLOW)
        onOAuthSignupResult(requestId, authToken, false)
    }

    /**
     * Reports the flow task as failed with the OAuth-failure terminate reason and the caller's
     * error category, then ends sign-up through signupFailed with
     * REASON_VERIFY_EMAIL_OAUTH_FAILED.
     */
    fun onOAuthVerifyFailed(requestId: String, errorCategory: ErrorCategory) {
        authAnalytics.taskFail(
            taskId = AuthTaskId.VERIFY_EMAIL_FLOW,
            errorMessage = TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED.toString(),
            errorCategory = errorCategory
        )
        signupFailed(requestId, REASON_VERIFY_EMAIL_OAUTH_FAILED)
    }

    /**
     * Aborts the analytics task with the common cancel reason, then ends the request as cancelled.
     */
    fun onOAuthVerifyCancelled(requestId: String) {
        authAnalytics.taskAbort(AuthTaskId.VERIFY_EMAIL_FLOW, CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED.toString())
        signupCancelled(requestId)
    }

    /**
     * Cancelling after a partial account was created takes the same path as a plain cancel.
     */
    override fun signupCanceledPostPartialAccountCreation(requestId: String) = signupCancelled(requestId)

    /**
     * Stores a login failure of type ERR_ACCOUNT_ALREADY_EXISTS for the request, with the existing
     * account attached as metadata.
     */
    override fun signupFailedWithAccountExists(localId: String, account: AuthAccount) {
        val authError = AuthError(type = AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply {
            metaData = account
        }

        // failLoginForAccount rethrows after logging, so success is false only when
        // authInternal.loginFailed threw.
        val success = kotlin.runCatching {
            failLoginForAccount(localId, authError)
        }.isSuccess

        // The completion code is 1002 when the failure was stored and 1003 when storing it threw.
        val finalErrorState = if (success) {
            1002
        } else {
            1003
        }

        // The completed status names the existing account's local and remote ids rather than the
        // request id, and remoteId must be non-null here.
        updateStatus(localId, SignUpFlowCompleted(finalErrorState, account.localId, account.remoteId!!))
    }

    /**
     * The reason's errorCode is sent as the error_code property of the failure event.
     */
    override fun signupFailed(requestId: String, reason: SignupFailedReason) {
        val params = mapOf("error_code" to reason.errorCode)
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailFailed, params)

        // A failure to store the login error is swallowed here, so the status below is written
        // either way.
        kotlin.runCatching {
            failLoginForAccount(requestId, AuthError(type = AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_FAILED))
        }
        // Always completes with code 1003 and no remote id, using the request id as the account
        // id.
        updateStatus(requestId, SignUpFlowCompleted(1003, requestId, null))
    }

    /**
     * Example: if storing the cancel error succeeds, the request completes with code 0; if
     * loginFailed throws, it completes with 1003 instead.
     */
    override fun signupCancelled(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailCanceled)

        val finalErrorState = kotlin.runCatching {
            failLoginForAccount(requestId, AuthError(type = AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_CANCELED))
        }.fold(
            onSuccess = { 0 },
            onFailure = { 1003 }
        )
        updateStatus(requestId, SignUpFlowCompleted(finalErrorState, requestId, null))
    }

    /**
     * Reports account stats and success analytics. The completion event is tagged with the remote
     * id, email and a workspace built from the products. The request then completes with code -1
     * and both ids.
     */
    override fun finishSignUp(localAccountId: String, accountRemoteId: String, email: String, products: List<AuthProductV2>, fromLogin: Boolean) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(localAccountId),
            AtlassianAccountId(accountRemoteId, email),
            CurrentWorkspace.from(products)
        )
        updateStatus(localAccountId, SignUpFlowCompleted(-1, localAccountId, accountRemoteId))
    }

    /**
     * Only records an analytics event; the request's status is left unchanged.
     */
    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStorageFailed)
    }

    /**
     * Starts the VERIFY_EMAIL_FLOW task. Each success branch below closes it with taskSuccess
     * except MatchedAccount.None, which leaves it for onOAuthVerifyResult, onOAuthVerifyFailed or
     * onOAuthVerifyCancelled to close. Each error branch closes it with taskFail except the
     * soft-token fallback.
     */
    private fun startValidation(requestId: String, verifyEmailUrl: String) {
        authAnalytics.taskStart(AuthTaskId.VERIFY_EMAIL_FLOW)
        // Both callbacks run on the main scheduler, because the returned chain ends with
        // observeOn(mainScheduler).
        validateVerifyEmailUrlAndGetAccount(requestId, verifyEmailUrl).subscribe(
            { (account: MatchedAccount, email: AuthVerifyEmail) ->
                when (account) {
                    is MatchedAccount.None -> launchEmailVerification(requestId, email.url.toString())
                    is MatchedAccount.Complete -> {
                        // An already complete account for the token's user ends the flow as an
                        // account-exists failure.
                        authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_FLOW)
                        signupFailedWithAccountExists(requestId, account.account)
                    }
                    is MatchedAccount.PartialWithSitesAndToken -> {
                        // A partial account that has sites after refresh finishes creation with
                        // its stored environment and token.
                        authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_FLOW)
                        completeAccountCreation(account.account, requestId)
                    }
                    is MatchedAccount.Partial -> {
                        // A partial account without available sites goes on to site creation or to
                        // joinable sites.
                        authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_FLOW)
                        startJoiningOrCreatingSite(account.account, requestId)
                    }
                }
            },
            { error: Throwable ->
                if (error is SoftVerifyEmailTokenException) {
                    // With the soft email validation strategy, failing to fetch token / account info
                    // is not critical: fall back to verifying the email with the given url.
                    launchEmailVerification(requestId, verifyEmailUrl)
                } else if (error is AuthVerifyEmailException || error is UnexpectedVerifyEmailDomainException) {
                    // A malformed verify email and an unexpected host are both shown as
                    // INVALID_VERIFY_EMAIL, under the invalidUrl contract category.
                    val validationError = ValidationError(
                        errorType = ValidationError.Type.INVALID_VERIFY_EMAIL,
                        errorCategory = ErrorCategory.Contract(Dependency.invalidUrl)
                    )
                    // The analytics failure carries the ValidationError built above, not the
                    // original exception.
                    authAnalytics.taskFail(AuthTaskId.VERIFY_EMAIL_FLOW, throwable = validationError)
                    showError(requestId, validationError, "Invalid verify email received")
                } else if (error is VerifyEmailMismatchException) {
                    // nullableHtml carries the account enforced by the device policy, taken from
                    // the exception.
                    val validationError = ValidationError(
                        errorType = ValidationError.Type.VERIFY_EMAIL_MISMATCH,
                        errorCategory = ErrorCategory.Contract(Dependency.invalidUrl),
                        nullableHtml = error.enforceLoginAccount
                    )
                    authAnalytics.taskFail(AuthTaskId.VERIFY_EMAIL_FLOW, throwable = validationError)
                    showError(requestId, validationError, "Verify email mismatch")
                } else {
                    // Any other error, such as a pass-through token lookup error or a null userId
                    // in the token info, is reported and shown as it is.
                    authAnalytics.taskFail(AuthTaskId.VERIFY_EMAIL_FLOW, throwable = error)
                    showError(requestId, error, "Unknown email verification error")
                }
            }
        )
    }

    /**
     * @return (MatchedAccount, AuthVerifyEmail)
     *    the matched account for the verify email auth token
     */
    private fun validateVerifyEmailUrlAndGetAccount(requestId: String, verifyEmailUrl: String): Single<Pair<MatchedAccount, AuthVerifyEmail>> {
        // Thread path: subscribeOn makes the URL check run on IO, the domain is stored on main,
        // the token lookup and account match run on IO, and the result is delivered on main. The
        // doOnError and doOnSuccess taps below record analytics before startValidation's callbacks
        // run.
        return validateVerifyEmailUrlAndGetDomain(verifyEmailUrl)
            .observeOn(mainScheduler)
            .doOnSuccess { (_, domainEntry) -> setSelectedEnvDomain(requestId, domainEntry) } // run on main thread
            .observeOn(ioScheduler)
            .flatMap { (email: AuthVerifyEmail, domainEntry: DomainEntry) ->
                getTokenInfo(email.token, domainEntry)
                    .map { tokenInfo ->
                        val remoteId = requireNotNull(tokenInfo.userId) { "userId cannot be null" }
                        // This is null when no stored account has the token's user id, which
                        // getMatchedAccount turns into MatchedAccount.None.
                        val existingAccount: AuthAccount? = authInternal.getAccountWithRemoteId(remoteId)
                        Triple(existingAccount, email, tokenInfo.isReverify)
                    }
            }
            .flatMap { (originalAccount, authVerifyEmail, requiresReverification) ->
                getMatchedAccount(requiresReverification, originalAccount, authVerifyEmail)
            }
            .doOnError { error ->
                when (error) {
                    is AuthVerifyEmailException -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailInvalid)
                    is UnexpectedVerifyEmailDomainException -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailUnExpectedHost)
                    is VerifyEmailMismatchException -> authAnalytics.trackPlatformEvent(GASAuthEvents.processVerifyEmailMismatch)
                }
            }.doOnSuccess { (accountMatch, _) ->
                when (accountMatch) {
                    is MatchedAccount.Partial -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountExists)
                    is MatchedAccount.Complete -> foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(accountMatch)
                    else -> {}
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Exceptions thrown while building the URL or the AuthVerifyEmail become errors of the
     * returned Single.
     */
    private fun validateVerifyEmailUrlAndGetDomain(verifyEmailUrl: String): Single<Pair<AuthVerifyEmail, DomainEntry>> = Single.fromCallable {
        val verifyEmailInfo = AuthVerifyEmail(URL(verifyEmailUrl))
        // The domain is looked up from the host minus its first two characters, which is the
        // length of FIXED_SUB_DOMAIN. For a host written as id plus a rest, the key is the rest. A
        // host missing from the config fails here, before the prefix check, with the same
        // exception as a wrong prefix.
        val domainEntry = authConfig.findDomainEntry(verifyEmailInfo.url.host.substring(2))
            ?: throw UnexpectedVerifyEmailDomainException()

        // Only hosts that start with FIXED_SUB_DOMAIN are accepted, matching the two characters
        // dropped above.
        if (!verifyEmailInfo.url.host.startsWith(FIXED_SUB_DOMAIN)) {
            throw UnexpectedVerifyEmailDomainException()
        }
        verifyEmailInfo to domainEntry
    }

    private fun getTokenInfo(token: String, domain: DomainEntry): Single<TokenInfoResponse> {
        // The token lookup task starts when the outer flatMap reaches this call. The doOnSuccess
        // or doOnError below closes it.
        authAnalytics.taskStart(AuthTaskId.TOKEN_INFO_REST_API)
        return loginUseCase.getTokenInfo(domain.hostnameWithFixedSubDomain, token, UseCaseContext(AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN))
            .map { tokenInfo ->
                devicePolicy.enforceLoginAccount?.let {
                    // When the device policy enforces a login account, the token's email must
                    // validate against it. The lazy message lambda of require throws
                    // VerifyEmailMismatchException, so a mismatch surfaces as that exception
                    // instead of IllegalArgumentException.
                    require(authInternal.getAuthTokenModuleApi().validate(it, tokenInfo.email)) {
                        throw VerifyEmailMismatchException(it)
                    }
                }
                tokenInfo
            }
            .doOnSuccess {
                authAnalytics.taskSuccess(AuthTaskId.TOKEN_INFO_REST_API)
            }
            .doOnError { error ->
                authAnalytics.taskFail(AuthTaskId.TOKEN_INFO_REST_API, throwable = error)
            }
            .onErrorResumeNext { error ->
                if (error is ValidationError && error.errorType == ValidationError.Type.BAD_REQUEST) {
                    // doOnError above sees the original error before this mapping. A BAD_REQUEST
                    // ValidationError becomes SoftVerifyEmailTokenException under the SOFT
                    // strategy, which startValidation answers by verifying with the original URL.
                    // Under any other strategy it becomes AuthVerifyEmailException, which is shown
                    // as an invalid verify email.
                    if (AuthEmailValidationStrategy.SOFT == authConfig.emailValidationStrategy) {
                        Single.error(SoftVerifyEmailTokenException())
                    } else {
                        Single.error(AuthVerifyEmailException("Bad TokenInfo Request"))
                    }
                } else {
                    // Other errors pass through unchanged, including VerifyEmailMismatchException
                    // from the policy check.
                    Single.error(error)
                }
            }
    }

    /**
     * Returns None when the token asks for reverification, when no stored account has the user id,
     * or when the strategy is SOFT. Otherwise a complete account gives Complete, and a partial
     * account is refreshed first: it gives Partial without available sites and
     * PartialWithSitesAndToken with them.
     */
    private fun getMatchedAccount(requiresReverification: Boolean, originalAccount: AuthAccount?, authVerifyEmail: AuthVerifyEmail): Single<out Pair<MatchedAccount, AuthVerifyEmail>> {
        return if (requiresReverification || originalAccount == null || AuthEmailValidationStrategy.SOFT == authConfig.emailValidationStrategy) {
            Single.just(MatchedAccount.None to authVerifyEmail)
        } else {
            if (originalAccount.isAccountPartial) {
                // The choice uses the refreshed account, so sites gained since the account was
                // stored are counted.
                refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(originalAccount)
                    .map { refreshedAccount ->
                        updateAnalytics(eventPropertiesForAnalytics(refreshedAccount.accountType))
                        // Example: a partial account that still has no available sites after
                        // refresh maps to Partial and leads to startJoiningOrCreatingSite.
                        if (!refreshedAccount.hasAvailableSites()) {
                            MatchedAccount.Partial(refreshedAccount) to authVerifyEmail
                        } else {
                            MatchedAccount.PartialWithSitesAndToken(refreshedAccount) to authVerifyEmail
                        }
                    }
            } else {
                // Analytics gets the stored account's type as properties before the match is
                // emitted.
                updateAnalytics(eventPropertiesForAnalytics(originalAccount.accountType))
                Single.just(MatchedAccount.Complete(originalAccount) to authVerifyEmail)
            }
        }
    }

    /**
     * Replaces the stored request with a copy holding the matched domain entry. The chain calls
     * this on the main scheduler.
     */
    private fun setSelectedEnvDomain(requestId: String, domain: DomainEntry) = update(requestId) { it.copy(request = it.request.copy(domain = domain)) }

    /**
     * Only delegates to refreshSitesForLoggedInAccount with the account's local id; the Single
     * emits the refreshed account.
     */
    private fun refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(originalPartialAccount: AuthAccount): Single<AuthAccount> {
        return authInternal.refreshSitesForLoggedInAccount(originalPartialAccount.localId)
    }

    /**
     * Reports sign-up success flagged as account_already_loggedIn, using empty strings when the
     * account has no remote id or email.
     */
    private fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account: MatchedAccount.Complete) {
        val accountId = account.account.localId
        val completeEvent = GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(accountId)
        val alreadyLoggedInMap = mapOf("account_already_loggedIn" to true)
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, alreadyLoggedInMap)
        authAnalytics.trackEvent(
            completeEvent,
            AtlassianAccountId(account.account.remoteId ?: "", account.account.userProfile?.email ?: ""),
            CurrentWorkspace.from(account.account),
            alreadyLoggedInMap
        )
    }

    /**
     * State is updated with the account's sites, profile and token before the coroutine starts.
     * The pending-create check then runs on the main dispatcher in externalScope. If it is true,
     * site creation starts, marked as not user-initiated; if it is false, the joinable sites step
     * starts.
     */
    private fun startJoiningOrCreatingSite(account: AuthAccount, requestId: String) {
        updateStateToIncludeSitesAndProfile(
            requestId,
            sitesAndProfileResponse = account.getSitesAndProfileResponseFromAccount(),
            authToken = account.authToken,
            partialAccountId = account.localId
        )
        externalScope.launch(mainDispatcher) {
            val isPendingCreate = isSitePendingCreate(LocalAccountId(account.localId))
            if (isPendingCreate) startSiteCreation(requestId, userInitiated = false) else startJoinableSites(requestId)
        }
    }

    /**
     * Tags analytics with the OAUTH account type and sets StartVerifyEmail with the URL parsed as
     * a Uri. It serves both the no-match case, which passes email.url, and the soft-token
     * fallback, which passes the original URL string.
     */
    private fun launchEmailVerification(requestId: String, verifyEmailUrl: String) {
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))
        updateStatus(requestId, StartVerifyEmail(Uri.parse(verifyEmailUrl)))
    }

    /**
     * Both the environment and the token must be non-null, because the !! throws otherwise. The
     * shared completion is called with fromLogin set to false.
     */
    private fun completeAccountCreation(account: AuthAccount, requestId: String) {
        val sitesAndProfile = account.getSitesAndProfileResponseFromAccount()
        val environment = account.authEnvironment
        val authToken = account.authToken
        completeAccountCreation(requestId, environment!!, authToken!!, sitesAndProfile, fromLogin = false)
    }

    /**
     * Builds the response from data stored on the account; the profile and remoteId must be
     * non-null.
     */
    private fun AuthAccount.getSitesAndProfileResponseFromAccount() = SitesAndProfileResponse(products = products, profile = userProfile!!, remoteId = remoteId!!)

    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        // authAnalytics is reassigned to the instance returned by addingAttributes, so later
        // events sent through it carry these properties.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    private fun showError(requestId: String, error: Throwable, message: String) {
        // Fixes the error's acknowledgement and retry statuses, so onErrorAcknowledged and retry
        // above route it back into this flow.
        showError(requestId, error, message, errorAckStatus = VerifyEmailErrorAckStatus, retryStatus = ValidateVerifyEmail)
    }

    /**
     * Logs a failure from loginFailed through Sawyer and rethrows it, leaving each caller to
     * decide whether it matters.
     */
    private fun failLoginForAccount(localId: String, error: AuthError) {
        runCatching {
            authInternal.loginFailed(localId, error)
        }.onFailure {
            Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localId")
        }.getOrThrow()
    }

    companion object {
        /**
         * The required host prefix for verify email URLs. Its length matches the two characters
         * dropped before the domain lookup.
         */
        private const val FIXED_SUB_DOMAIN = "id"
        /**
         * Log tag used when storing a login error fails.
         */
        private const val TAG = "ProcessVerifyEmailFlowRepository"
    }
}
