/*
 * Drives an invite link through a per-request state machine kept in a live-data repository. Each
 * request's InviteFlowData holds a status plus the domain, continue URL, token and sites response
 * gathered along the way. Saving a new entry starts validation, which parses the link, calls token
 * info and looks for an existing signed-in account. If none is found, the status moves to
 * ProcessInviteOAuth, and the caller must report the outcome through the onOAuthInvite callbacks;
 * a success loads sites and profile and then stores the account with completeLogin. Each failure
 * becomes a ShowProcessInviteError whose retryStatus drives retry and whose ackStatus drives
 * onErrorAcknowledged.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.app.Activity
import android.net.Uri

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.observability.logError
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException
import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import java.io.IOException
import java.net.URL

import javax.inject.Inject
import javax.inject.Singleton

import rx.Scheduler
import rx.Single

/**
 * Handles processing of an invite link.
 *
 * The process goes through following steps:
 *  1. Validate the invite URL and find its domain
 *  2. Request token info for the invite token, check it is not expired and that its email matches the
 *     enforced login account, if any
 *  3. Look for a signed-in account with the invited email in the same environment; if one has the invited
 *     site the flow ends with an "account exists" result
 *  4. Otherwise start the invite OAuth login
 *  5. Once OAuth is completed load sites and profile and check the preferred site is available
 *  6. Store the new account and complete the flow with the resulting code
 */
@Singleton
open class ProcessInviteFlowRepository @Inject constructor(
    internal val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    private val loginUseCase: LoginUseCase,
    private val sitesAndProfileLoader: SitesAndProfileLoader,
    private val devicePolicy: DevicePolicyApi,
    private val accountStatsReporter: AccountStatsReporter,
    private var authAnalytics: AuthAnalytics
) :
    AbstractLiveDataRepository<InviteFlowRequest, InviteFlowData>(KEY_REPO_INVITE_FLOW) {
    /**
     * Lazy, so the product name is first read from the config when showError builds its first
     * error status.
     */
    private val productName by lazy { authConfig.productName }

    /**
     * Every new request starts at ValidateInvitation; the domain, token and sites response stay
     * unset until later steps copy them in.
     */
    override fun buildNewEntry(request: InviteFlowRequest): InviteFlowData =
        InviteFlowData(request, status = ValidateInvitation)

    /**
     * Runs once per new request. Validation starts here rather than in buildNewEntry, so the entry
     * is already stored when the async chain begins writing to it.
     */
    override fun newEntrySaved(request: InviteFlowRequest) {
        // The base class saves the entry first, so the update and status calls made by
        // startValidation have an entry to change.
        super.newEntrySaved(request)
        authAnalytics.trackEvent(GASAuthEvents.processInviteStart)
        // Kicks off the async chain; its result arrives later through the subscribe callbacks in
        // startValidation.
        startValidation(request.requestId, request.invitationUrl)
    }

    /**
     * Called for a request that already has an entry, so validation is not started again; only the
     * account for this request id may be restored.
     */
    override fun entryExists(request: InviteFlowRequest) {
        // The request id is used as the account local id, the same id that completeFlow later
        // reports as accountLocalId.
        val accountRestored = authInternal.restoreAccountIfNotAvailable(request.requestId)
        if (accountRestored) {
            authAnalytics.trackEvent(GASAuthEvents.processInviteAccountRestored)
        }
    }

    /**
     * Only an error status can be retried, and the step to redo comes from the retryStatus stored
     * with that error. A null retryStatus, as set by the invalid-token error in
     * startLoadSitesAndProfile, matches no branch, so retry does nothing.
     */
    override fun retry(data: InviteFlowData) {
        // Smart cast: after this check, data.status is known to be ShowProcessInviteError, so
        // retryStatus can be read.
        if (data.status !is ShowProcessInviteError) {
            return
        }
        val retryStatus = data.status.retryStatus
        // Redoes the whole validation from the original invitation URL; any state it rewrites is
        // copied over again.
        if (retryStatus is ValidateInvitation) {
            updateStatus(data.request.requestId, ValidateInvitation)
            startValidation(data.request.requestId, data.request.invitationUrl)
        } else if (retryStatus is ProcessInviteLoadSitesAndProfile) {
            updateStatus(data.request.requestId, ProcessInviteLoadSitesAndProfile)
            startLoadSitesAndProfile(data.request.requestId)
        } else if (retryStatus is ProcessCompleteInviteFlow) {
            // This branch needs the domain, token and sites response to be set. Validation and
            // loadSitesAndProfile store them before any error with this retryStatus can be shown,
            // so the !! assertions rely on that order.
            updateStatus(data.request.requestId, ProcessCompleteInviteFlow)
            completeInvitation(
                data.request.requestId,
                data.domain!!.authEnvironment,
                data.authToken!!,
                data.sitesAndProfileResponse!!,
            )
        }
    }

    /**
     * Marks that the OAuth screen has been opened, so an observer does not launch it a second time
     * for the same ProcessInviteOAuth status.
     */
    fun processInviteOAuthStarted(requestId: String) {
        updateStatus(requestId, ProcessInviteOAuthStarted)
    }

    /**
     * The token must be stored in the entry before startLoadSitesAndProfile runs, because that
     * method reads the token back from state instead of taking it as an argument.
     */
    open fun onOAuthInviteSuccess(requestId: String, token: AuthToken) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)
        update(requestId) {
            it.copy(status = ProcessInviteLoadSitesAndProfile, authToken = token)
        }
        startLoadSitesAndProfile(requestId)
    }

    /**
     * Fails the whole flow straight away with error code 204; no error status or retry is offered.
     */
    open fun onOAuthInviteFailed(requestId: String) {
        authAnalytics.taskFail(
            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
            errorMessage = InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED.toString(),
            errorCategory = ErrorCategory.Dependency(Dependency.oAuthFlow),
        )
        invitationFailed(requestId, InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED)
    }

    /**
     * Ends the flow without an error screen; invitationCanceled picks the result code.
     */
    open fun onOAuthInviteCanceled(requestId: String) {
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
            cancelReason = InvitationProcessFailedReason.REASON_INVITE_OAUTH_CANCELED.toString(),
        )
        invitationCanceled(requestId)
    }

    /**
     * Called once the user dismisses an error screen. The ackStatus saved with the error decides
     * whether the flow fails, completes anyway or ends as account-exists.
     */
    fun onErrorAcknowledged(requestId: String) {
        // The block receives the stored InviteFlowData for this request id.
        with(requestId) { stateData ->
            val status = stateData.status
            // Leaves only the lambda, not the method; acknowledging any status other than an error
            // has no effect.
            if (status !is ShowProcessInviteError) {
                return@with
            }
            // The when covers only some ackStatus values; any other value falls into the final
            // else and leaves the state unchanged.
            when (status.ackStatus) {
                // Maps each failure ack to the reason whose errorCode is sent with the
                // processInvitationFailed event.
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_BAD_INVITATION)
                // Reached after a completeLogin failure, and after errors shown from
                // completeInvitation's error callback, so acknowledging ends the flow with reason
                // code 103.
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_PERSISTENCE_FAILED)
                // Used both for bad sites responses and for an invalid OAuth token.
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                // The invited account lacks the preferred site, but the user acknowledged it, so
                // the account is stored anyway using the token and response that
                // loadSitesAndProfile saved before showing this error.
                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                    completeInvitation(
                        requestId,
                        stateData.domain!!.authEnvironment,
                        stateData.authToken!!,
                        stateData.sitesAndProfileResponse!!
                    )
                }
                // The id of the matching signed-in account was saved in the error status by
                // loadSitesAndProfile. The flow ends as account-exists for that account, and the
                // !! assertions expect it to still be present.
                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT -> {
                    val account = authInternal.getAccount(status.signedInAccountLocalId!!)
                    inviteFailedWithAccountExists(
                        stateData.request.requestId,
                        account!!
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Every validation attempt, including each retry, starts a new INVITE_RECEIVED_FLOW analytics
     * task. The subscribe callbacks then either move to OAuth, finish as account-exists, or close
     * that task with a fail and an error status.
     */
    private fun startValidation(requestId: String, invitationUrl: String) {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)
        // The Single emits a pair: a signed-in account that already has the invited site (null if
        // none) and the invitation carrying the email from token info.
        validateInvitationAndGetAccountIfFound(requestId, invitationUrl)
            .subscribe({ (account, invitation) ->
                if (account == null) {
                    // No usable signed-in account was found, so the status moves to
                    // ProcessInviteOAuth.
                    startInviteOAuth(requestId, invitation)
                } else {
                    // The task is reported as a success because finding an existing account with
                    // the site is a valid end of the flow, even though the flow finishes with the
                    // account-exists path.
                    authAnalytics.trackEvent(GASAuthEvents.processInviteAccountExistsWithEmailAndSite)
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)
                    inviteFailedWithAccountExists(requestId, account)
                }
            }, { error ->
                when (error) {
                    is AuthInviteException -> {
                        // A BAD_REQUEST from token info arrives here as AuthInviteException,
                        // mapped in getTokenInfo's onErrorResumeNext.
                        authAnalytics.trackEvent(GASAuthEvents.processInviteInvalidInvitation)
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
                            errorMessage = ValidationError.Type.INVALID_INVITATION.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.invalidUrl),
                        )
                        // All validation errors use the same ack (the flow fails as a bad
                        // invitation) and the same retry (validate again from the URL).
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.INVALID_INVITATION,
                                error,
                                null,
                                errorCategory = ErrorCategory.Contract(Dependency.invalidUrl)
                            ),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                    is UnexpectedInvitationDomainException -> {
                        // Raised by validateInviteUrlAndGetDomain when the host has no known
                        // domain entry or does not start with the fixed sub domain.
                        authAnalytics.trackEvent(GASAuthEvents.processInviteUnexpectedHostError)
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
                            errorMessage = ValidationError.Type.INVALID_INVITATION.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.invalidUrl)
                        )
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.INVALID_INVITATION,
                                error,
                                null,
                                errorCategory = ErrorCategory.Contract(Dependency.invalidUrl)
                            ),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                    is InvitationExpiredException -> {
                        // Raised by getTokenInfo when the token's exp time is already in the past.
                        authAnalytics.trackEvent(GASAuthEvents.processInviteExpiredInvitation)
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
                            errorMessage = ValidationError.Type.INVITATION_EXPIRED.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.expiredUrl),
                        )
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.INVITATION_EXPIRED, error, null,
                                errorCategory = ErrorCategory.Contract(Dependency.expiredUrl)
                            ),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                    is InvitationEmailMismatchException -> {
                        // Goes through trackPlatformEvent rather than trackEvent, unlike the other
                        // validation errors here.
                        authAnalytics.trackPlatformEvent(GASAuthEvents.processInvitationEmailMismatch)
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW,
                            errorMessage = ValidationError.Type.INVITE_EMAIL_MISMATCH.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.invalidUrl),
                        )
                        // The enforced account from device policy is passed as the error's third
                        // argument; the other validation errors pass null there.
                        showError(
                            requestId, ValidationError(
                                ValidationError.Type.INVITE_EMAIL_MISMATCH,
                                error,
                                error.enforceLoginAccount,
                                errorCategory = ErrorCategory.Contract(Dependency.invalidUrl)
                            ),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                    else -> {
                        // Unknown errors, including a MalformedURLException from parsing the
                        // invitation URL, are reported with the throwable itself.
                        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW, throwable = error)
                        // IOExceptions are not sent to the error log; every other error type is.
                        logErrorIfNeeded(error)
                        // A non-ValidationError is wrapped by showError as UNKNOWN_ERROR.
                        showError(
                            requestId, error,
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                }
            })
    }

    /**
     * Reads the token saved by onOAuthInviteSuccess or by retry, and checks it before any network
     * call.
     */
    private fun startLoadSitesAndProfile(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
            val token = stateData.authToken
            // A null token and a token failing validateToken are treated alike.
            if (token != null && token.validateToken()) {
                // The domain and continue URL were stored during validation, which always comes
                // before OAuth. The continue URL is used as the preferred site.
                loadSitesAndProfile(requestId, token, stateData.domain!!, stateData.continueUrl!!)
            } else {
                // No retryStatus is given here, so retry ignores this error, and acknowledging it
                // fails the flow with reason code 101.
                authAnalytics.taskFail(
                    GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                    ValidationError.Type.INVALID_OAUTH_TOKENS.toString(),
                    errorCategory = ErrorCategory.Contract(Dependency.oauthTokenRest)
                )
                showError(
                    requestId,
                    ValidationError(
                        ValidationError.Type.INVALID_OAUTH_TOKENS,
                        null,
                        null,
                        errorCategory = ErrorCategory.Contract(Dependency.oauthTokenRest)
                    ),
                    InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE
                )
            }
        }
    }

    /**
     * The outcome is decided by whether any product has workspaces and whether the preferred site
     * is one of them. An AccountAlreadyExistsError from the loader is handled as a separate
     * account-exists path.
     */
    private fun loadSitesAndProfile(requestId: String, token: AuthToken, domain: DomainEntry, preferredUrlStr: String) {
        sitesAndProfileLoader
            .getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
                requestId,
                domain.authEnvironment,
                token,
                false
            )
            .subscribe({ (resp, updateToken) ->
                update(requestId) {
                    // The response and the possibly refreshed token are stored before branching,
                    // so a later retry of ProcessCompleteInviteFlow or an acknowledged site error
                    // can reuse them.
                    it.copy(authToken = updateToken, sitesAndProfileResponse = resp)
                }
                // Example: two products, with one and zero workspaces. The first test passes, and
                // the combined list has one workspace, which is checked against the preferred
                // host.
                if (resp.products.any { it.workspaces.isNotEmpty() } &&
                    isPreferredSiteAvailable(domain, resp.products.flatMap { it.workspaces }, preferredUrlStr)
                ) {
                    // The status is set before completeInvitation, so a persistence error has
                    // ProcessCompleteInviteFlow as its retry.
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
                    updateStatus(requestId, ProcessCompleteInviteFlow)
                    // Uses updateToken, not the token read from state, so the refreshed value is
                    // the one that gets stored.
                    completeInvitation(requestId, domain.authEnvironment, updateToken, resp)
                } else {
                    // Workspaces exist, but none matches the preferred site.
                    if (resp.products.any { it.workspaces.isNotEmpty() }) {
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.accessibleProductsRest),
                        )
                        // Acknowledging this error stores the account anyway (see
                        // onErrorAcknowledged); retry reloads sites and profile.
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
                                null,
                                null,
                                errorCategory = ErrorCategory.Contract(Dependency.accessibleProductsRest)
                            ),
                            InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
                            retryStatus = ProcessInviteLoadSitesAndProfile
                        )
                    } else {
                        // No product has any workspace.
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                            ValidationError.Type.NO_SITES.toString(),
                            errorCategory = ErrorCategory.Contract(Dependency.accessibleProductsRest),
                        )
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.NO_SITES,
                                null,
                                null,
                                errorCategory = ErrorCategory.Contract(Dependency.accessibleProductsRest),
                            ),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
                            retryStatus = ProcessInviteLoadSitesAndProfile
                        )
                    }
                }
            }, { error ->
                if (error is AccountAlreadyExistsError) {
                    // The loader reports that a signed-in account already exists, so the flow ends
                    // as account-exists rather than creating a new account.
                    val account = error.account
                    // The token flow counts as a success even though no new account will be
                    // created.
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
                    // The preferred site is checked against the existing account's workspaces, not
                    // against the sites response.
                    if (isPreferredSiteAvailable(domain, account.allWorkspaces, preferredUrlStr)) {
                        // The existing account has the site, so the flow finishes right away with
                        // the account-exists result.
                        inviteFailedWithAccountExists(requestId, account)
                    } else {
                        // The existing account's local id is saved in the error status so that
                        // onErrorAcknowledged can finish with that account.
                        showError(
                            requestId,
                            ValidationError(
                                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
                                null,
                                null,
                                errorCategory = ErrorCategory.Contract(Dependency.accessibleProductsRest)
                            ),
                            InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
                            signedInAccountLocalId = account.localId,
                            retryStatus = ProcessInviteLoadSitesAndProfile
                        )
                    }
                } else {
                    // Other errors close the TOKEN_FLOW task as a failure; retry reloads sites and
                    // profile with the stored token.
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW, throwable = error)
                    // Acknowledging fails the flow with reason code 101.
                    showError(
                        requestId,
                        error,
                        InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
                        retryStatus = ProcessInviteLoadSitesAndProfile
                    )
                }
            })
    }

    /**
     * Stores the new account from the token and sites response; the request id doubles as the
     * account local id. Both a false result and an error track a storage failure before the result
     * is observed on the main scheduler.
     */
    private fun completeInvitation(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        sitesAndProfileResponse: SitesAndProfileResponse
    ) {
        // The returned value is converted with toSingle; true means the account was stored, false
        // means storing it failed.
        authInternal.completeLogin(
            requestId,
            authToken.toMap(),
            sitesAndProfileResponse.products,
            sitesAndProfileResponse.profile,
            sitesAndProfileResponse.remoteId,
            authToken.authAccountType,
            authEnvironment
        ).toSingle()
            .doOnError { onAccountCreationPersistenceFailed() }
            .doOnSuccess { createdSuccess ->
                if (!createdSuccess) {
                    // A false result is not an Rx error, so this records the same storage-failure
                    // event that doOnError records.
                    onAccountCreationPersistenceFailed()
                }
            }
            .observeOn(mainScheduler)
            .subscribe({ success ->
                if (success) {
                    // Runs only after the account has been stored, so the reported stats include
                    // the new account.
                    accountStatsReporter.report()
                    authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
                    // The completion event is keyed by the request id and tagged with the remote
                    // account id, the email and the current workspace built from the products.
                    authAnalytics.trackEvent(
                        GASAuthEvents.getProcessInviteCompleteEventForAccountId(requestId),
                        atlassianAccountId = AtlassianAccountId(
                            identifier = sitesAndProfileResponse.remoteId,
                            email = sitesAndProfileResponse.profile.email
                        ),
                        currentWorkspace = CurrentWorkspace.from(sitesAndProfileResponse.products)
                    )
                    // The local id returned is the request id itself; the remote id comes from the
                    // sites response.
                    completeFlow(
                        requestId = requestId,
                        resultCode = Activity.RESULT_OK,
                        accountLocalId = requestId,
                        accountRemoteId = sitesAndProfileResponse.remoteId
                    )
                } else {
                    // A false result can be retried with the same stored data; acknowledging it
                    // fails the flow with reason code 103.
                    showError(
                        requestId = requestId,
                        error = ValidationError(
                            ValidationError.Type.PERSISTENCE_FAILED,
                            null,
                            null,
                            errorCategory = ErrorCategory.Dependency(Dependency.dataKit)
                        ),
                        ackStatus = InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
                        retryStatus = ProcessCompleteInviteFlow
                    )
                }
            }, { error ->
                showError(
                    requestId,
                    error,
                    InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
                    retryStatus = ProcessCompleteInviteFlow
                )
            })
    }

    /**
     * Parsing runs on the IO scheduler (subscribeOn). The state write moves to the main scheduler,
     * token info moves back to IO, and the result is delivered on main. The domain is written
     * before token info starts, so startInviteOAuth can later rely on it.
     */
    private fun validateInvitationAndGetAccountIfFound(requestId: String, invitationUrl: String) =
        validateInviteUrlAndGetDomain(invitationUrl).observeOn(mainScheduler)
            .doOnSuccess { (invitation, domain) ->
                addDomainAndInviteToState(requestId, domain, invitation)
            }.observeOn(ioScheduler)
            .flatMap { (invitation, domain) ->
                performTokenInfoAndGetMatchedAccount(invitation, domain)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * Stores the domain and continue URL that later steps read with !!.
     */
    private fun addDomainAndInviteToState(requestId: String, domain: DomainEntry, invitation: AuthInvitation) =
        update(requestId) {
            // The continue URL is kept as a string; completeFlow later copies it into the
            // completed status.
            it.copy(domain = domain, continueUrl = invitation.continueURL.toString())
        }

    /**
     * Attaches OAuth account-type attributes to analytics, then exposes the environment and
     * invitation URI for the OAuth screen to open.
     */
    private fun startInviteOAuth(requestId: String, invitation: AuthInvitation) {
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))
        // The whole invitation URL, not the continue URL, is passed to OAuth.
        val uri = Uri.parse(invitation.url.toString())
        update(requestId) {
            // Requires the domain stored by addDomainAndInviteToState, which runs before token
            // info in the validation chain.
            it.copy(
                status = ProcessInviteOAuth(
                    it.domain!!.authEnvironment, uri
                )
            )
        }
    }

    /**
     * IOExceptions, which include network failures, are not sent to the error log.
     */
    private fun logErrorIfNeeded(error: Throwable) {
        if (error !is IOException) {
            // Tagged with TAG so these entries can be told apart from other repositories' logs.
            authAnalytics.logError(TAG, error)
        }
    }

    /**
     * Resolves the email from token info, then looks for a signed-in account in the same auth
     * environment that already has the invited site. The first lookup filters by email and
     * continue URL; the fallback filters by email alone and checks the refreshed sites.
     */
    private fun performTokenInfoAndGetMatchedAccount(
        invitation: AuthInvitation,
        domain: DomainEntry
    ): Single<Pair<AuthAccount?, AuthInvitation>> =
        getTokenInfo(invitation.signature, domain)
            .flatMap { response ->
                // We need to copy invitation to be able to override email field
                val inviteWithEmail = invitation.copy(email = response.email)
                // The third filter argument is passed as null in both lookups.
                val accounts = authInternal.getFilteredSignedInAuthAccounts(
                    inviteWithEmail.email,
                    inviteWithEmail.continueURL.toString(),
                    null
                )
                // Only accounts in the invite domain's auth environment count; the first match
                // wins.
                val matchingAccount = accounts.firstOrNull { it.authEnvironment == domain.authEnvironment }
                if (matchingAccount != null) {
                    updateAnalytics(eventPropertiesForAnalytics(matchingAccount.accountType))
                    // An account found by email and continue URL is returned without refreshing
                    // its sites.
                    Single.just(matchingAccount to inviteWithEmail)
                } else {
                    // Fall back to any signed-in account with the invited email, after refreshing its sites
                    val signedInAccount = authInternal.getFilteredSignedInAuthAccounts(inviteWithEmail.email, null, null)
                        .firstOrNull { it.authEnvironment == domain.authEnvironment }
                    // Refreshing brings in sites the account may have gained since it last synced.
                    // If the refreshed account still lacks the continue URL's host, the pair
                    // carries null, and the flow goes on to OAuth.
                    signedInAccount?.let { account ->
                        authInternal.refreshSitesForLoggedInAccount(account.localId).map { refreshedAccount ->
                            val hasSite = refreshedAccount.allWorkspaces
                                .any { it.isSiteUrlHostSameAs(invitation.continueURL) }
                            // Analytics attributes are updated only when the fallback account will
                            // actually be returned.
                            if (hasSite) {
                                updateAnalytics(eventPropertiesForAnalytics(refreshedAccount.accountType))
                            }
                            (refreshedAccount.takeIf { hasSite }) to inviteWithEmail
                        }
                    } ?: Single.just(null to inviteWithEmail)
                }
            }

    /**
     * Runs inside fromCallable, so a MalformedURLException from URL(...) and the domain exception
     * both come out as Rx errors.
     */
    private fun validateInviteUrlAndGetDomain(invitationUrl: String) = Single.fromCallable {
        val invitation = AuthInvitation(URL(invitationUrl))
        // Drops the first two characters of the host before the lookup. Example: for host
        // "id.example.com", ".example.com" is passed to findDomainEntry.
        val domain = authConfig.findDomainEntry(invitation.url.host.substring(2)) // remove sub domain
            ?: throw UnexpectedInvitationDomainException()
        // The domain lookup happens first, so a host with an unknown domain and a host lacking the
        // fixed prefix both end in the same exception.
        if (!invitation.url.host.startsWith(FIXED_SUB_DOMAIN)) {
            throw UnexpectedInvitationDomainException()
        }
        invitation to domain
    }

    /**
     * Wraps the token-info call in a TOKEN_INFO_REST_API analytics task. It turns an expired token
     * or a mismatch with the enforced account into typed exceptions, and maps BAD_REQUEST to
     * AuthInviteException.
     */
    private fun getTokenInfo(token: String, domain: DomainEntry) =
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API).let {
            // The request goes to the domain's host with the fixed sub domain, and the invitation
            // signature is sent as the token.
            loginUseCase.getTokenInfo(
                domain.hostnameWithFixedSubDomain,
                token,
                UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN)
            ).map { response ->
                if (response.exp * 1000L - System.currentTimeMillis() < 0) {
                    // exp is treated as seconds. Example: exp 1700000000 becomes 1700000000000 ms;
                    // any time after that gives a negative difference, and the invite is expired.
                    // Exactly equal counts as still valid.
                    throw InvitationExpiredException()
                }

                // When device policy enforces a login account, the invite email must match it,
                // ignoring case.
                val enforceLoginAccount = devicePolicy.enforceLoginAccount
                if (enforceLoginAccount != null && !enforceLoginAccount.equals(response.email, ignoreCase = true)) {
                    // Thrown inside map, so it reaches doOnError and then the
                    // InvitationEmailMismatchException branch in startValidation.
                    throw InvitationEmailMismatchException(enforceLoginAccount)
                }
                response
            }.doOnSuccess {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API)
            }.doOnError {
                // Runs before the error is mapped below, so analytics sees the original error, not
                // the mapped one.
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API, throwable = it)
            }.onErrorResumeNext { error ->
                if (error is ValidationError && error.errorType == ValidationError.Type.BAD_REQUEST) {
                    // Only BAD_REQUEST validation errors are mapped; every other error passes
                    // through unchanged.
                    Single.error(AuthInviteException("Bad TokenInfo Request"))
                } else {
                    Single.error(error)
                }
            }
        }

    /**
     * True when the preferred host is the default sign-up host, or when any site's URL has the
     * same host as the preferred URL.
     */
    private fun isPreferredSiteAvailable(domain: DomainEntry, sites: List<AuthWorkspace>, preferredUrlStr: String) =
        URL(preferredUrlStr).let { preferredUrl ->
            shouldIgnorePreferredSiteCheck(domain, preferredUrl) ||
                sites.any { it.isSiteUrlHostSameAs(preferredUrl) }
        }

    private fun shouldIgnorePreferredSiteCheck(domain: DomainEntry, preferredUrl: URL): Boolean {
        // URL(...) throws if the endpoint string is not a valid URL.
        val defaultSignUpDomainUrl = URL(domain.oAuthAuthorizeEndPoint)
        return preferredUrl.host.equals(defaultSignUpDomainUrl.host, ignoreCase = true)
    }

    /**
     * Called both when completeLogin errors and when it returns false.
     */
    private fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processInviteStorageFailure)
    }

    /**
     * Replaces the status with an error screen. Any non-ValidationError is wrapped as
     * UNKNOWN_ERROR with the throwable's message; ackStatus and retryStatus set what acknowledging
     * and retrying will do.
     */
    private fun showError(
        requestId: String,
        error: Throwable,
        ackStatus: InviteFlowAckStatus,
        signedInAccountLocalId: String? = null,
        retryStatus: InviteFlowStatus? = null
    ) =
        updateStatus(
            requestId,
            ShowProcessInviteError(
                productName,
                error as? ValidationError
                    ?: ValidationError(
                        ValidationError.Type.UNKNOWN_ERROR, error, error.message,
                        errorCategory = ErrorCategory.Internal
                    ),
                ackStatus,
                signedInAccountLocalId,
                retryStatus
            )
        )

    /**
     * Records ERR_ACCOUNT_ALREADY_EXISTS against the request's id, with the existing account
     * attached as metadata, then completes the flow with the existing account's local and remote
     * ids.
     */
    private fun inviteFailedWithAccountExists(localId: String, account: AuthAccount) {
        // The account is attached as metadata so it travels with the error.
        val authError = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).also {
            it.metaData = account
        }
        // failLoginForAccount rethrows after logging, so runCatching turns a failure into a
        // different result code instead of a crash.
        runCatching {
            // The error is recorded against the request's local id, not against the existing
            // account.
            failLoginForAccount(localId, authError)
        }.let { failResult ->
            completeFlow(
                localId,
                if (failResult.isSuccess) {
                    // Result code used when the error was recorded.
                    1002
                } else {
                    // Result code used when recording the error failed; invitationFailed also uses
                    // it.
                    1003
                },
                account.localId,
                account.remoteId!!
            )
        }
    }

    /**
     * Sends the reason's errorCode as "error_code", records ERR_INVITATION_PROCESS_FAILED, and
     * always completes with result code 1003.
     */
    private fun invitationFailed(
        localId: String,
        reason: InvitationProcessFailedReason
    ) {
        // Reported before the flow completes, so the event carries the failure reason.
        authAnalytics.trackEvent(
            GASAuthEvents.processInvitationFailed,
            mapOf("error_code" to reason.errorCode)
        )
        // Whether recording the error succeeds or not, the result code is the same, so the result
        // is dropped.
        runCatching {
            failLoginForAccount(localId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_FAILED))
        }
        // No remote id is passed, so the completed status carries null for it.
        completeFlow(localId, 1003, localId)
    }

    /**
     * Cancels the flow, using RESULT_CANCELED only if the cancel error was recorded; otherwise the
     * failure code 1003 is used.
     */
    private fun invitationCanceled(localId: String) {
        // Tracked before the flow completes.
        authAnalytics.trackEvent(GASAuthEvents.loginInviteCancel)
        // A failure here is already logged inside failLoginForAccount.
        val failResult = runCatching {
            failLoginForAccount(localId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_CANCELED))
        }
        // The request id is reported as the account local id.
        completeFlow(localId, if (failResult.isSuccess) Activity.RESULT_CANCELED else 1003, localId)
    }

    /**
     * Keeps every other field of the entry and changes only the status.
     */
    private fun updateStatus(requestId: String, status: InviteFlowStatus) = update(requestId) {
        it.copy(status = status)
    }

    /**
     * Sets the final status, carrying the result code, account ids and the stored continue URL.
     */
    private fun completeFlow(
        requestId: String,
        resultCode: Int,
        accountLocalId: String,
        accountRemoteId: String? = null
    ) = update(requestId) {
        // it.continueUrl is null if the flow ends before validation has stored it.
        it.copy(
            status = ProcessInviteFlowCompleted(resultCode, accountLocalId, accountRemoteId, it.continueUrl)
        )
    }

    /**
     * authAnalytics is reassigned to whatever addingAttributes returns, so later events from this
     * singleton carry the added attributes.
     */
    internal fun updateAnalytics(eventProperties: Map<String, Any>) {
        // The attributes build up across calls and are not cleared when a new request starts.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    /**
     * Logs a failure to record the error and then rethrows it, so each caller's runCatching
     * decides what result code to use.
     */
    private fun failLoginForAccount(localId: String, error: AuthError) {
        runCatching {
            // Stores the error for the account with this local id.
            authInternal.loginFailed(localId, error)
        }.fold(
            onSuccess = { },
            onFailure = {
                Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localId")
                throw it
            }
        )
    }

    /**
     * Constants shared by the repository key, URL validation and logging.
     */
    companion object {
        /**
         * Key passed to the base repository.
         */
        const val KEY_REPO_INVITE_FLOW = "KEY_REPO_INVITE_FLOW"
        /**
         * The invitation host must start with this prefix, as checked in
         * validateInviteUrlAndGetDomain.
         */
        const val FIXED_SUB_DOMAIN = "id"
        /**
         * Log tag used for error logs and for the log in failLoginForAccount.
         */
        const val TAG = "InviteFlowRepository"

        /**
         * errorCode is sent as "error_code" with processInvitationFailed; the names appear in
         * analytics through toString.
         */
        enum class InvitationProcessFailedReason(val errorCode: Int) {
            /**
             * Sent when an invitation validation error is acknowledged.
             */
            REASON_BAD_INVITATION(100),
            /**
             * Sent when a sites-and-profile or invalid-token error is acknowledged.
             */
            REASON_BAD_SITES_AND_PROFILE_RESPONSE(101),
            /**
             * Sent when a persistence error is acknowledged.
             */
            REASON_PERSISTENCE_FAILED(103),
            /**
             * Sent by onOAuthInviteFailed.
             */
            REASON_INVITE_OAUTH_FAILED(204),
            /**
             * Its name is the cancel reason reported by onOAuthInviteCanceled.
             */
            REASON_INVITE_OAUTH_CANCELED(207),
            REASON_SIGN_UP_FEATURE_FLAG_DISABLED(209),
        }
    }
}
