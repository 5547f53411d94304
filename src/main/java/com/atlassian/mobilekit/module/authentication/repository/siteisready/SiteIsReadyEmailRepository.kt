/*
 * Drives the flow that starts from a site-is-ready email link: it checks the link, loads the
 * account's sites and profile, and then either finishes sign-up or ends the flow. Each request's
 * progress is held by the base repository as a SiteIsReadyFlowData keyed by request id. Every step
 * writes its status there, so restartProcess can replay a stored status when the same request
 * arrives again or when retry is called. Failures become SiteIsReadyError statuses that may carry
 * a status to retry from; acknowledging an error either continues for a site that is not listed
 * yet or terminates the flow.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import rx.Scheduler
import rx.Single

/**
 * SiteIsReadyRepository is implemented with AbstractLiveDataRepository, keyed by [SiteIsReadyRequest.requestId].
 * A request whose entry already exists resumes its flow from the stored status instead of starting over.
 */
@OpenClassDebug
@Singleton
@Suppress("TooManyFunctions")
class SiteIsReadyEmailRepository @Inject constructor(
    private var authAnalytics: AuthAnalytics,
    private val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    private val accountStatsReporter: AccountStatsReporter,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : AbstractLiveDataRepository<SiteIsReadyRequest, SiteIsReadyFlowData>(KEY_REPO_SITE_IS_READY) {

    /**
     * TAG labels the log line written when storing a login failure fails, and the key is handed to
     * the base repository.
     */
    companion object {
        private const val TAG = "SiteIsReadyEmailRepository"
        private const val KEY_REPO_SITE_IS_READY = "KEY_REPO_SITE_IS_READY"
    }

    /**
     * Read from the config only the first time an error status is built.
     */
    private val productName by lazy { authConfig.productName }

    /**
     * A new entry always starts at ValidateSiteIsReadyEmail, so the first run and a replay of a
     * fresh entry go through the same step.
     */
    override fun buildNewEntry(request: SiteIsReadyRequest): SiteIsReadyFlowData =
        SiteIsReadyFlowData(request = request, status = ValidateSiteIsReadyEmail)

    /**
     * The base call runs before validation, so the entry that validation updates is already
     * stored.
     */
    override fun newEntrySaved(request: SiteIsReadyRequest) {
        super.newEntrySaved(request)
        validateSiteIsReadyEmail(request)
    }

    /**
     * A repeated request does not start over: the stored entry's current status decides which step
     * runs again.
     */
    override fun entryExists(request: SiteIsReadyRequest) {
        super.entryExists(request)
        with(request.requestId) { restartProcess(it.status, request) }
    }

    /**
     * Acts only when the stored status is a SiteIsReadyError with a non-null retryStatus. Errors
     * built without a retry status, such as NO_SITES or PERSISTENCE_FAILED, make retry do nothing.
     */
    override fun retry(data: SiteIsReadyFlowData) {
        (data.status as? SiteIsReadyError)
            ?.retryStatus
            ?.let { restartProcess(it, data.request) }
    }

    /**
     * Error Acknowledged received
     * Only acts while the status is an error: SITE_CREATION_NEW_SITE_NOT_CREATED is handled separately,
     * any other error terminates the flow.
     */

    fun onErrorAcknowledged(requestId: String) = with(requestId) { state ->
        when (val status = state.status) {
            is SiteIsReadyError -> when (status.errorType == ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED) {
                // Continues the flow for a site that is not listed yet; every other error ends the
                // flow with TERMINATED.
                true -> handleSiteNotCreatedAcknowledgment(status, requestId)
                else -> terminateWithFailure(requestId)
            }

            else -> {
            }
        }
    }

    /*
    * Processing Flow
    */

    private fun validateSiteIsReadyEmail(request: SiteIsReadyRequest) {
        // Every outcome of the SITE_READY_FLOW task started here ends in either taskSuccess or
        // taskFail.
        try {
            authAnalytics.taskStart(GASAuthEvents.AuthTaskId.SITE_READY_FLOW)
            // Surrounding whitespace is trimmed before parsing. A malformed URL is not an
            // AuthSiteReadyLinkException, so it falls through to the Throwable branch and is shown
            // as UNKNOWN_ERROR.
            val authSiteReadyLink = AuthSiteReadyLink(URL(request.siteCreationEmailUrl.trim()))
            when (val matchedAccount = authInternal.getAccountWithRemoteId(authSiteReadyLink.userId)) {
                null -> {
                    // No local account matches the link's user id. The error carries no retry
                    // status, so retry does nothing and acknowledging it terminates the flow.
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorLoginRequired)
                    authAnalytics.taskFail(
                        GASAuthEvents.AuthTaskId.SITE_READY_FLOW,
                        errorMessage = ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT.toString(),
                        ErrorCategory.Contract(Dependency.internal)
                    )
                    showError(request.requestId, ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT)
                }

                else -> {
                    // This must run before loadSitesAndProfile, which reads state.domain with a
                    // non-null assertion.
                    setEnvToMatchedAccount(request.requestId, matchedAccount)
                    // From here on, later analytics calls in this repository use the instance that
                    // carries the account's attributes.
                    updateAnalytics(eventPropertiesForAnalytics(matchedAccount.accountType))
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.SITE_READY_FLOW)
                    // The URL passed on is the one parsed from the link, which
                    // getNewlyCreatedSiteByUrl later compares by host against the account's sites.
                    loadSitesAndProfile(
                        request.requestId,
                        authSiteReadyLink.url.toString(),
                        matchedAccount.remoteId!!
                    )
                }
            }
        } catch (e: AuthSiteReadyLinkException) {
            // The link text was readable but rejected by AuthSiteReadyLink. There is no retry
            // status, because the same link would fail again.
            authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorInvalidLink)
            authAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.SITE_READY_FLOW,
                errorMessage = ValidationError.Type.SITE_CREATION_INVALID_LINK.toString(),
                ErrorCategory.Contract(Dependency.invalidUrl)
            )
            showError(request.requestId, ValidationError.Type.SITE_CREATION_INVALID_LINK)
        } catch (e: Throwable) {
            // Any other failure is reported with its cause, and showError maps it to a
            // ValidationError type.
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.SITE_READY_FLOW, cause = e)
            showError(request.requestId, e)
        }
    }

    /**
     * Loads the site and profile for the new site and the account.
     * Diverts accordingly based on certain conditions:
     *
     * - checks either if the new site exists
     * - checks if account is partial or complete and takes the action accordingly.
     *
     */
    @SuppressWarnings("LongMethod")
    private fun loadSitesAndProfile(
        requestId: String,
        newSiteUrl: String,
        matchedAccountRemoteId: String
    ) = with(requestId) { state ->
        val loadSitesAndProfiles = LoadSitesAndProfiles(
            matchedAccountRemoteId = matchedAccountRemoteId,
            newSiteUrl = newSiteUrl
        )
        // The status is stored before the network call, so a request that comes back during
        // loading resumes here through restartProcess.
        setStatus(requestId, loadSitesAndProfiles)
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
        // The fetch and account update run on the io scheduler. Results are handled on the main
        // scheduler, where the status updates below happen.
        updateSitesAndProfileForAccount(requestId, state.domain!!, matchedAccountRemoteId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { updatedAccount ->
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
                    // allWorkspaces is the updated account's site list after the refresh.
                    updatedAccount.allWorkspaces.let { sites ->
                        when {
                            // An account with no sites at all cannot contain the new site, so this
                            // becomes NO_SITES without a retry status.
                            sites.isEmpty() -> {
                                authAnalytics.taskFail(
                                    GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                                    errorMessage = ValidationError.Type.NO_SITES.toString(),
                                    ErrorCategory.Contract(Dependency.accessibleProductsRest)
                                )
                                // Since no retry status is set, acknowledging this error
                                // terminates the flow.
                                showError(requestId, ValidationError.Type.NO_SITES)
                            }

                            else -> when (val newSite = getNewlyCreatedSiteByUrl(newSiteUrl, sites)) {
                                // The new site is not listed yet. The retry status keeps the
                                // account's remote id, which is what
                                // handleSiteNotCreatedAcknowledgment reads when the user
                                // acknowledges the error.
                                null -> {
                                    authAnalytics.taskFail(
                                        GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                                        errorMessage = ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED.toString(),
                                        ErrorCategory.Contract(Dependency.accessibleProductsRest)
                                    )
                                    // A retry replays LoadSitesAndProfiles with the same URL and
                                    // account, so a site that shows up later can still be matched.
                                    showError(
                                        requestId,
                                        ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
                                        retryStatus = loadSitesAndProfiles.copy(existingRemoteAccountId = updatedAccount.remoteId)
                                    )
                                }

                                else ->
                                    when (updatedAccount.isAccountPartial) {
                                        // A complete account already exists for the new site, so
                                        // the flow ends with ERROR_ACCOUNT_EXISTS rather than
                                        // logging in again.
                                        false -> {
                                            authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithNewSite)
                                            terminateWithAccountExists(requestId, updatedAccount)
                                        }

                                        else -> {
                                            // A partial account is finished with the newly listed
                                            // site as its workspace.
                                            authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithNewSite)
                                            completeSignUp(requestId, updatedAccount, newSite)
                                        }
                                    }
                            }
                        }
                    }
                },
                { error ->
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW, cause = error)
                    // Network or update failures keep the original loading status, so retry
                    // repeats the fetch from the start of this step.
                    showError(requestId, error, retryStatus = loadSitesAndProfiles)
                }
            )
    }

    /**
     * Looks up the account again by remote id and fetches sites and profile with that account's
     * token. It then stores the new token, account type, profile and products through
     * updateAccount, and the resulting Single emits the updated account.
     */
    private fun updateSitesAndProfileForAccount(
        requestId: String,
        domain: DomainEntry,
        matchedAccountRemoteId: String
    ): Single<AuthAccount> {
        // The lookup must succeed, because the remote id came from an account found earlier in the
        // flow.
        val matchedAccount = authInternal.getAccountWithRemoteId(matchedAccountRemoteId)!!
        return authInternal.getSitesAndProfileForAccountBeingLoggedIn(
            requestId,
            matchedAccount.authToken!!,
            domain.authEnvironment
        )
            .toSingle()
            .flatMap { (siteAndProfileResponse, tokenResponse) ->
                authInternal.updateAccount(
                    matchedAccount.localId,
                    tokenResponse.toMap(),
                    authAccountType = tokenResponse.authAccountType,
                    userProfileResponse = siteAndProfileResponse.profile,
                    authProducts = siteAndProfileResponse.products
                ).toSingle()
            }
    }

    /**
     * The stored status keeps the workspace URL and the account's remote id, so restartProcess can
     * rebuild both after an interruption. The workspace is null when called for a site that is not
     * listed yet.
     */
    private fun completeSignUp(
        requestId: String,
        authAccount: AuthAccount,
        workspace: AuthWorkspace?
    ) = with(requestId) { state ->
        val finalising = FinalisingAccountCreation(newWorkspaceUrl = workspace?.workspaceUrl, existingAccountId = authAccount.remoteId)
        // Set before completeLogin, so a request that comes back before the result arrives resumes
        // at finalising.
        setStatus(requestId, finalising)
        // completeLogin uses the refreshed token, products and profile together with the
        // environment recorded for this request.
        authInternal.completeLogin(
            requestId,
            authAccount.authToken!!.toMap(),
            authAccount.products,
            authAccount.userProfile!!,
            authAccount.remoteId!!,
            authAccountType = authAccount.authToken!!.authAccountType,
            state.domain!!.authEnvironment
        )
            .toSingle()
            .observeOn(mainScheduler)
            .subscribe( // Instead of simply stating "completed" we stick to storage success.
                { success ->
                    if (success) {
                        // Only a true result counts as success and moves the flow to
                        // SiteIsReadyComplete with SUCCESS.
                        siteIsReadyEmailVerificationSuccessful(
                            requestId,
                            remoteAccountId = authAccount.remoteId,
                            email = authAccount.userProfile.email,
                            workspace
                        )
                    } else {
                        // A false result means storage reported failure. The error carries no
                        // retry status, so acknowledging it terminates the flow.
                        authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
                        showError(requestId, ValidationError.Type.PERSISTENCE_FAILED)
                    }
                },
                {
                    // An error from completeLogin keeps the finalising status as its retry point.
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
                    showError(requestId, it, retryStatus = finalising)
                }
            )
    }

    /**
     * Maps a stored status to the step that produced it. Error and complete statuses match the
     * empty branch, so replaying them does nothing.
     */
    private fun restartProcess(
        status: SiteIsReadyFlowStatus,
        request: SiteIsReadyRequest
    ) = when (status) {
        is ValidateSiteIsReadyEmail -> validateSiteIsReadyEmail(request)
        is FinalisingAccountCreation -> {
            // Needs a stored account id that still resolves to a local account. The workspace is
            // found again by host among that account's sites, so a null URL gives a null
            // workspace.
            val authAccount = status.existingAccountId?.let { authInternal.getAccountWithRemoteId(it) }!!
            completeSignUp(
                request.requestId,
                authAccount,
                workspace = status.newWorkspaceUrl?.let { getNewlyCreatedSiteByUrl(it, authAccount.allWorkspaces) }
            )
        }

        is LoadSitesAndProfiles -> loadSitesAndProfile(
            request.requestId,
            status.newSiteUrl,
            status.matchedAccountRemoteId
        )

        else -> {
        }
    }

    /**
     * Only the site-not-created branch of loadSitesAndProfile sets existingRemoteAccountId, and
     * this method relies on it being present. A partial account is finished without a workspace,
     * while a complete account ends as account-exists.
     */
    private fun handleSiteNotCreatedAcknowledgment(status: SiteIsReadyError, requestId: String) {
        (status.retryStatus as? LoadSitesAndProfiles)?.existingRemoteAccountId
            ?.let { authInternal.getAccountWithRemoteId(it) }!!
            .let { account ->
                when (account.isAccountPartial) {
                    // Sign-up is completed with a null workspace, which is then stored as a null
                    // newWorkspaceUrl.
                    true -> {
                        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithoutNewSite)
                        completeSignUp(requestId, authAccount = account, null)
                    }

                    else -> {
                        // A complete account without the new site still ends as account-exists.
                        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithoutNewSite)
                        terminateWithAccountExists(requestId, account)
                    }
                }
            }
    }

    /**
     * Reports account stats and tracks the completion events for this request before marking it
     * SUCCESS, with localId set to the request id.
     */
    internal fun siteIsReadyEmailVerificationSuccessful(
        requestId: String,
        remoteAccountId: String,
        email: String,
        workspace: AuthWorkspace?
    ) {
        // This is the only success path; the report is not made by any error or termination path.
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getSiteIsReadyCompleteEventForAccountId(requestId),
            atlassianAccountId = AtlassianAccountId(identifier = remoteAccountId, email = email),
            CurrentWorkspace(workspace = workspace)
        )
        setStatus(
            requestId,
            SiteIsReadyComplete(
                status = CompletionStatus.SUCCESS,
                localId = requestId,
                remoteId = remoteAccountId
            )
        )
    }

    /**
     * Builds the process-failed error and always ends the flow as TERMINATED.
     */
    private fun terminateWithFailure(requestId: String) {
        val authError = AuthError(type = AuthErrorType.ERR_PROCESS_SITE_IS_READY_FAILED)
        // Any exception from storing the error is swallowed here, so the terminal status below is
        // still written.
        runCatching {
            failLoginForAccount(requestId, error = authError) // try to store error against account.
        }
        // The request id serves as the local id, since no account is attached on this path.
        setStatus(requestId, SiteIsReadyComplete(CompletionStatus.TERMINATED, requestId))
    }

    @VisibleForTesting
    internal fun terminateWithAccountExists(requestId: String, authAccount: AuthAccount) {
        // The existing account travels with the error as metaData.
        val error = AuthError(type = AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply {
            metaData = authAccount
        }
        // ERROR_ACCOUNT_EXISTS is kept only if the error was stored; if storing threw, the result
        // falls back to TERMINATED. For example, an exception from loginFailed gives TERMINATED.
        val result = runCatching {
            failLoginForAccount(requestId, error)
        }
            .map { CompletionStatus.ERROR_ACCOUNT_EXISTS }
            .getOrElse { CompletionStatus.TERMINATED }
        // Unlike the other completions, this one records the account's own local and remote ids.
        setStatus(
            requestId,
            SiteIsReadyComplete(
                status = result,
                localId = authAccount.localId,
                remoteId = authAccount.remoteId
            )
        )
    }

    /* Utils */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getNewlyCreatedSiteByUrl(newSiteUrl: String, siteList: List<AuthWorkspace>) =
        URL(newSiteUrl).let { newSite -> siteList.firstOrNull { it.isSiteUrlHostSameAs(newSite) } }

    /**
     * Records the domain entry for the account's environment in the request's state, where the
     * loading and finalising steps read it.
     */
    private fun setEnvToMatchedAccount(requestId: String, matchedAccount: AuthAccount) =
        authConfig.findDomainEntry(matchedAccount.authEnvironment!!).let { currentEnv ->
            update(requestId) { state -> state.copy(domain = currentEnv) }
        }

    /**
     * Replaces the shared analytics instance, so the added attributes apply to every later call in
     * this repository.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any?>) {
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    /**
     * A ValidationError keeps its own type, and any other Throwable becomes UNKNOWN_ERROR. For
     * example, an IOException during loading is shown as UNKNOWN_ERROR with the loading status as
     * its retry point.
     */
    private fun showError(
        requestId: String,
        error: Throwable,
        retryStatus: SiteIsReadyFlowStatus? = null
    ) = showError(
        requestId,
        error = (error as? ValidationError)?.errorType ?: ValidationError.Type.UNKNOWN_ERROR,
        retryStatus
    )

    /**
     * Stores the error as the request's status and returns it.
     */
    private fun showError(
        requestId: String,
        error: ValidationError.Type,
        retryStatus: SiteIsReadyFlowStatus? = null
    ) = SiteIsReadyError(
        productName,
        errorType = error,
        retryStatus
    ).also { setStatus(requestId, it) }

    /**
     * Copies the stored entry, so the request and domain stay as they were and only the status
     * changes.
     */
    private fun setStatus(requestId: String, status: SiteIsReadyFlowStatus) =
        update(requestId) { it.copy(status = status) }

    /**
     * Although the parameter is named localId, callers pass the request id.
     */
    private fun failLoginForAccount(localId: String, error: AuthError) {
        runCatching {
            authInternal.loginFailed(localId, error)
        }.onFailure {
            // The failure is logged and then rethrown by getOrThrow, so each caller's runCatching
            // decides the final status.
            Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localId")
        }.getOrThrow()
    }
}
