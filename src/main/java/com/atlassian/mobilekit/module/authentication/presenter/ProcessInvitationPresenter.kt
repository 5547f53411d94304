/*
 * Drives the invitation-acceptance flow for a login screen. The presenter validates the invitation
 * URL and its signed token, then looks for an already signed-in account that matches the invite.
 * It also reports analytics and login failures, and forwards view callbacks to the view.
 * ProcessInvitationStateMachine sequences the steps: it calls back into this presenter, and OAuth
 * results from the view reach it as published events. The view must be attached before most
 * methods run, because they read view.localAccountId or call the view.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import java.net.URL

import javax.inject.Inject

import rx.Single
import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException

/**
 * invitationUrl is kept for the presenter's whole life. It is the raw invitation link and is
 * parsed lazily on the IO thread, so a malformed URL surfaces as an error of the returned Single
 * rather than at construction.
 */
open class ProcessInvitationPresenter(
    private val invitationUrl: String,
    savedState: Bundle? = null
) : AbsAuthPresenter<ProcessInvitationMVPView>(savedState) {

    /**
     * The state machine is created and initialised during construction, before DI runs. Its init
     * must therefore not rely on the injected fields below.
     */
    private val stateMachine = ProcessInvitationStateMachine(this).also {
        it.init()
    }

    override fun getStateMachine() = stateMachine

    /**
     * Injected in inject() through DiInjector. It is only reported from when the invitation
     * finishes successfully.
     */
    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    /**
     * Read in getTokenInfo for the device policy's enforced login account, if any.
     */
    @Inject
    internal lateinit var devicePolicy: DevicePolicyApi

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: ProcessInvitationMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // Configuration-change reattaches do nothing here, so the running state machine continues
        // untouched.
        if (!fromConfigChange) {
            // With no saved state the flow starts fresh from site validation. Otherwise the
            // account is restored if needed, and then the state machine resumes from the saved
            // bundle.
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processInviteStart)
                stateMachine.start(ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams.ValidateInvitationSiteInitParams(invitationUrl))
            } else {
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteAccountRestored)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }

    /**
     * Reports a successful signup and invite completion for an account that was already logged in.
     * The account_already_loggedIn flag marks both events, and missing remote ids or emails are
     * sent as empty strings.
     */
    override fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        val props = hashMapOf<String, Any>("account_already_loggedIn" to true)
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, props)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessInviteCompleteEventForAccountId(account.localId),
            AtlassianAccountId(account.remoteId ?: "", account.userProfile?.email ?: ""),
            props
        )
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processInviteStorageFailure)
    }

    /**
     * Emits the account to continue with, or null, paired with the invite whose email now comes
     * from the token info. Matching tries three things in order. First it looks for an account
     * filtered by email and continue URL. Next it tries an email-only match whose refreshed sites
     * include the invitation URL. If neither matches, it emits null. Validation runs on the IO
     * scheduler and delivers on the main one. doOnError logs only the four known invite
     * exceptions, and any other error is passed on untracked.
     */
    open fun validateInvitationAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthInvitation>> {
        return Single.fromCallable {
            val invite = AuthInvitation(URL(invitationUrl))
            // The host must begin with FIXED_SUB_DOMAIN. The next check then drops those two
            // characters, so a host like id.example.com is looked up as .example.com.
            if (!invite.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                throw UnexpectedInvitationDomainException()
            }

            if (authConfig.findDomainEntry(invite.url.host.substring(2)) == null) {
                throw UnexpectedInvitationDomainException()
            }
            // The selected domain is set here, before getTokenInfo runs, because that call reads
            // selectedDomain.hostnameWithFixedSubDomain.
            setSelectedEnvDomain(invite.url.host.substring(2))

            invite
        }.flatMap { invite ->
            getTokenInfo(invite.signature)
                .flatMap { tokenInfo ->
                    invite.copy(email = tokenInfo.email).let { invite ->
                        val filteredAccounts = authInternal.getFilteredSignedInAuthAccounts(
                            invite.email,
                            invite.continueURL.toString(),
                            null
                        )
                        // Try find exact match host account.
                        val exactMatchAccount = filteredAccounts.firstOrNull { account ->
                            account.authEnvironment == selectedDomain.authEnvironment
                        }

                        // An exact match is accepted without refreshing its sites.
                        if (exactMatchAccount != null) {
                            updateAnalytics(eventPropertiesForAnalytics(exactMatchAccount.accountType))
                            Single.just(exactMatchAccount to invite)
                        } else {
                            val emailMatchAccounts = authInternal.getFilteredSignedInAuthAccounts(
                                invite.email,
                                null,
                                null
                            )
                            // Try find email match account. Later we will refresh sites, find product based invite and make a check.
                            val emailMatchAccount = emailMatchAccounts.firstOrNull { account ->
                                account.authEnvironment == selectedDomain.authEnvironment
                            }

                            // The email-only candidate is kept only if its freshly refreshed sites
                            // contain one matching the invitation URL. Otherwise null is emitted,
                            // so the flow goes on as if no account existed.
                            if (emailMatchAccount != null) {
                                authInternal.refreshSitesForLoggedInAccount(emailMatchAccount.localId)
                                    .map {
                                        it to it.getMatchingAuthSiteFromInvitationUrl(invite.url.toString())
                                    }
                                    .map { (account, site) ->
                                        if (site != null) {
                                            updateAnalytics(eventPropertiesForAnalytics(account.accountType))
                                            account to invite
                                        } else {
                                            null to invite
                                        }
                                    }
                            } else {
                                Single.just(null to invite)
                            }
                        }
                    }
                }
        }.doOnError { error ->
            when (error) {
                is AuthInviteException -> authAnalytics.trackEvent(GASAuthEvents.processInviteInvalidInvitation)
                is InvitationExpiredException -> authAnalytics.trackEvent(GASAuthEvents.processInviteExpiredInvitation)
                is UnexpectedInvitationDomainException -> authAnalytics.trackEvent(GASAuthEvents.processInviteUnexpectedHostError)
                is InvitationEmailMismatchException -> authAnalytics.trackPlatformEvent(GASAuthEvents.processInvitationEmailMismatch)
            }
        }.doOnSuccess { (account, _) ->
            if (account != null) {
                // Only this event marks that an existing account was found. The null case reports
                // nothing here.
                authAnalytics.trackEvent(GASAuthEvents.processInviteAccountExistsWithEmailAndSite)
            }
        }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * exp is treated as seconds. For example, exp 1000 gives 1,000,000 ms, so the invite is
     * expired once the current time reaches 1,000,001 ms, while exactly equal times still pass. A
     * BAD_REQUEST ValidationError becomes AuthInviteException, so it is tracked as an invalid
     * invitation. Exceptions thrown inside map, such as expiry and email mismatch, are not
     * ValidationError, so they pass through unchanged.
     */
    internal fun getTokenInfo(token: String) =
        loginUseCase.getTokenInfo(
            selectedDomain.hostnameWithFixedSubDomain,
            token,
            UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN)
        ).map { tokenInfo ->
            if ((tokenInfo.exp * 1000L) - System.currentTimeMillis() < 0) {
                throw InvitationExpiredException()
            }

            // A null enforced account means no policy applies. A non-null one must equal the token
            // email, ignoring case.
            val enforcedEmail = devicePolicy.enforceLoginAccount
            if (enforcedEmail != null && !enforcedEmail.equals(tokenInfo.email, ignoreCase = true)) {
                throw InvitationEmailMismatchException(enforcedEmail)
            } else {
                tokenInfo
            }
        }.onErrorResumeNext { throwable ->
            if (throwable is ValidationError && throwable.errorType == ValidationError.Type.BAD_REQUEST) {
                Single.error(AuthInviteException("Bad TokenInfo Request"))
            } else {
                Single.error(throwable)
            }
        }

    /**
     * The existing account is attached to the error as metaData, so listeners of loginFailed can
     * see which account collided.
     */
    internal open fun invitationFailedWithAccountExists(account: AuthAccount, preferredUrl: String?) {
        authInternal.loginFailed(
            view.localAccountId,
            AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).also {
                it.metaData = account
            }
        )
        view.invitationFailedWithAccountExists(account.localId, account.remoteId!!)
    }

    /**
     * The error code goes to analytics only. loginFailed always gets the same
     * ERR_INVITATION_PROCESS_FAILED, whatever the reason.
     */
    internal open fun invitationFailed(reason: InvitationProcessFailedReason) {
        val props = hashMapOf<String, Any>("error_code" to reason.getErrorCode())
        authAnalytics.trackEvent(GASAuthEvents.processInvitationFailed, props)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_FAILED))
        view.invitationProcessingFailed()
    }

    /**
     * Cancellation is reported as a login failure with its own error type, so callers can tell it
     * apart from a real failure.
     */
    internal open fun invitationCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.loginInviteCancel)
        authInternal.loginFailed(view.localAccountId, AuthError(AuthErrorType.ERR_INVITATION_PROCESS_CANCELED))
        view.invitationProcessCanceled()
    }

    /**
     * Analytics and stats are sent before the view is told to finish, so they are recorded even if
     * finishing tears the view down.
     */
    internal open fun finishInvitation(remoteId: String, email: String, preferredUrl: String?) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessInviteCompleteEventForAccountId(view.localAccountId),
            AtlassianAccountId(remoteId, email)
        )
        view.finishInvitationProcess(remoteId)
    }

    /**
     * The view launches the OAuth flow. Its outcome returns through onOAuthInviteResult,
     * onOAuthInviteFailed or onOAuthInviteCanceled.
     */
    open fun startInvitationProcessingWithOAuth(invitationURL: String) {
        val uri = Uri.parse(invitationURL)
        view.startInvitationProcessingForOAuth(authTokenModuleApi, selectedDomain.authEnvironment, uri)
    }

    internal open fun getExistingAccount(remoteId: String) =
        authInternal.getAccountWithRemoteId(remoteId)!!

    /**
     * These three callbacks only publish events. The state machine decides what each means in its
     * current state.
     */
    internal fun onOAuthInviteResult(tokens: AuthTokenOAuth) {
        stateMachine.publish(ProcessInvitationSMEvent.OAuthInviteResultAvailable(tokens))
    }

    internal fun onOAuthInviteFailed() {
        stateMachine.publish(ProcessInvitationSMEvent.OAuthInviteFailed)
    }

    internal fun onOAuthInviteCanceled() {
        stateMachine.publish(ProcessInvitationSMEvent.OAuthInviteCanceled)
    }

    /**
     * Returns true when the preferred URL points at the same host as the OAuth authorize endpoint,
     * compared case-insensitively. A malformed endpoint URL throws MalformedURLException.
     */
    internal open fun shouldIgnorePreferredSiteCheck(preferredUrl: URL): Boolean {
        return preferredUrl.host.equals(
            URL(selectedDomain.oAuthAuthorizeEndPoint).host,
            ignoreCase = true
        )
    }

    /**
     * FIXED_SUB_DOMAIN is the host prefix required by validateInvitationAndGetAccountIfFound.
     */
    companion object {
        const val TAG = "ProcessInvitationPresenter"
        const val FIXED_SUB_DOMAIN = "id"
        /**
         * Each reason supplies the numeric error_code sent with the processInvitationFailed event.
         */
        enum class InvitationProcessFailedReason {
            REASON_BAD_INVITATION {
                override fun getErrorCode() = 100
            },
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override fun getErrorCode() = 101
            },
            REASON_PERSISTENCE_FAILED {
                override fun getErrorCode() = 103
            },
            REASON_INVITE_OAUTH_FAILED {
                override fun getErrorCode() = 204
            };

            abstract fun getErrorCode(): Int
        }
    }
}
