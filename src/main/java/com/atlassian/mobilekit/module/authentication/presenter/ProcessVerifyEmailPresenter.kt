/*
 * Handles an incoming verify-email link during sign-up. It checks the link's host against the
 * configured domains, fetches the token's info and matches its user against accounts stored
 * locally, reporting each outcome to analytics. A ProcessVerifyEmailStateMachine drives the flow:
 * attaching a view starts it with the link or resumes it from saved state, and the view's OAuth
 * results are published back to it as events. Finish, failure and cancel paths first update auth
 * state through authInternal, then tell the view.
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
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.net.URL
import javax.inject.Inject
import rx.Single
import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailExpiredException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException

/**
 * verifyEmailUrl is the link parsed by validateVerifyEmailAndGetAccountIfFound. A non-null
 * savedState makes onAttachView resume the state machine instead of starting it.
 */
open class ProcessVerifyEmailPresenter(
    private val verifyEmailUrl: String,
    savedState: Bundle? = null
) : AbsSignupPresenter<ProcessVerifyEmailMVPView>(savedState) {

    companion object {

        /**
         * Each reason's code is sent as "error_code" with the failure event in signupFailed.
         */
        internal enum class VerifyEmailFailedReason : AbsSignupPresenter.Companion.SignupFailedReason {

            REASON_BAD_VERIFY_EMAIL {
                override fun getErrorCode(): Int = 201
            },
            REASON_VERIFY_EMAIL_OAUTH_FAILED {
                override fun getErrorCode(): Int = 204
            }
        }

        const val TAG = "VerifyEmailPresenter"
        /**
         * A link host must begin with this prefix, and its first two characters are stripped to
         * get the domain key looked up in authConfig.
         */
        const val FIXED_SUB_DOMAIN = "id"
    }

    /**
     * Both injected fields are filled by inject() and throw if read before it has run.
     */
    @Inject internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject internal lateinit var devicePolicy: DevicePolicyApi

    override fun getStateMachine() = stateMachine

    /**
     * Declared before the init block so it is already assigned when init calls getStateMachine();
     * Kotlin runs initializers in declaration order.
     */
    private val stateMachine = ProcessVerifyEmailStateMachine(this)

    init {
        getStateMachine().init()
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: ProcessVerifyEmailMVPView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // On a configuration change the state machine keeps running as it was, so neither start
        // nor resume is called.
        if (!fromConfigChange) {
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStarted)
                getStateMachine().start(ProcessVerifyEmailStateMachine.Companion.VerifyEmailStateInitParams.ValidateVerifyEmailInitParams(verifyEmailUrl))
            } else {
                // When resuming, the local account is restored first if it is missing, so the
                // state machine's saved steps can refer to it again.
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailAccountRestored)
                }
                getStateMachine().resume(savedInstance)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStorageFailed)
    }

    /**
     * Resolves the link to a MatchedAccount. A re-verify token or an unknown user gives None. A
     * partial account gets its sites refreshed and becomes PartialWithSitesAndToken if any are
     * available, otherwise Partial. Any other stored account gives Complete. Parsing and network
     * calls run on the IO scheduler, and results arrive on the main thread.
     */
    internal open fun validateVerifyEmailAndGetAccountIfFound(): Single<Pair<MatchedAccount, AuthVerifyEmail>> {
        return Single.fromCallable {
            val authVerifyEmailObj = AuthVerifyEmail(URL(verifyEmailUrl))
            if (!authVerifyEmailObj.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                throw UnexpectedVerifyEmailDomainException()
            }
            // The host minus its prefix must match a configured domain entry, otherwise the link
            // is rejected before any network call.
            if (authConfig.findDomainEntry(authVerifyEmailObj.url.host.substring(2)) == null) {
                throw UnexpectedVerifyEmailDomainException()
            }
            // Must come before getTokenInfo, which builds its request host from selectedDomain.
            setSelectedEnvDomain(authVerifyEmailObj.url.host.substring(2))
            return@fromCallable authVerifyEmailObj
        }
            .flatMap { authVerifyEmailObj ->
                getTokenInfo(authVerifyEmailObj.token)
                    .map {
                        // The token's userId is the remote id used to look up a local account,
                        // which may be null.
                        Triple(authInternal.getAccountWithRemoteId(it.userId), authVerifyEmailObj, it.isReverify)
                    }
            }
            .flatMap { triple ->
                val (account, verifyEmailObj, isReverify) = triple
                // A re-verify is treated as having no matching account even when one is stored.
                if (isReverify || account == null) {
                    Single.just(Pair(MatchedAccount.None, verifyEmailObj))
                } else if (account.isAccountPartial()) {
                    refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(account)
                        .map { acc ->
                            updateAnalytics(eventPropertiesForAnalytics(acc.accountType))
                            // Analytics properties are set from the refreshed account, not the
                            // original partial one.
                            if (acc.hasAvailableSites())
                                Pair(MatchedAccount.PartialWithSitesAndToken(acc), verifyEmailObj)
                            else
                                Pair(MatchedAccount.Partial(acc), verifyEmailObj)
                        }
                } else {
                    updateAnalytics(eventPropertiesForAnalytics(account.accountType))
                    Single.just(Pair(MatchedAccount.Complete(account), verifyEmailObj))
                }
            }
            .doOnError { error ->
                when (error) {
                    is AuthVerifyEmailException -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailInvalid)
                    is VerifyEmailExpiredException -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailExpired)
                    is UnexpectedVerifyEmailDomainException -> authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailUnExpectedHost)
                    is VerifyEmailMismatchException -> authAnalytics.trackPlatformEvent(GASAuthEvents.processVerifyEmailMismatch)
                }
            }
            .doOnSuccess { (account, _) ->
                if (account is MatchedAccount.Partial)
                    // Only Partial gets its own event. Every other result is passed on, but
                    // foundExistingAccountWhileLoadingSitesAndProfileForNewAccount acts only on
                    // Complete. Errors of types other than the four listed still propagate, just
                    // without an analytics event.
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountExists)
                else
                    foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account, false)
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    private fun getTokenInfo(token: String): Single<TokenInfoResponse> {
        return loginUseCase.getTokenInfo(
                selectedDomain.hostnameWithFixedSubDomain,
                token,
                UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN))
            .map {
                // exp is in seconds, so it is scaled to milliseconds. For example, exp 1700000000
                // becomes 1700000000000 ms, and the token is expired once the current time passes
                // that. A difference of exactly zero still counts as valid.
                if (it.exp.toLong() * 1000L - System.currentTimeMillis() < 0L) throw VerifyEmailExpiredException()
                // When a device policy enforces a login account, the token's email must match it,
                // ignoring case.
                if (devicePolicy.enforceLoginAccount != null &&
                    !devicePolicy.enforceLoginAccount.equals(it.email, true)) {
                   throw VerifyEmailMismatchException(devicePolicy.enforceLoginAccount!!)
                }
                it
            }
            .onErrorResumeNext {
                // A bad-request validation error becomes AuthVerifyEmailException, so doOnError
                // reports it as an invalid link. All other errors pass through unchanged.
                if (it is ValidationError && it.errorType == ValidationError.Type.BAD_REQUEST)
                    Single.error(AuthVerifyEmailException("Bad TokenInfo Request"))
                else
                    Single.error(it)
            }
    }

    private fun refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(originalPartialAccount: AuthAccount): Single<AuthAccount> {
        // Looks the account up by its local id and emits the refreshed copy, which callers use in
        // place of the original.
        return authInternal.refreshSitesForLoggedInAccount(originalPartialAccount.localId)
            .doOnSuccess { refreshedAccount ->
                if (refreshedAccount.hasAvailableSites() && originalPartialAccount.hasPendingCreationSites()) {
                }
            }
    }

    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account: MatchedAccount, fromLogin: Boolean) {
        if (account is MatchedAccount.Complete) {
            val existingAccount = account.account
            val gasEvent = GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(existingAccount.localId)
            // Missing remote id or email fall back to empty strings rather than failing.
            val accountId = AtlassianAccountId(existingAccount.remoteId ?: "", existingAccount.userProfile?.email ?: "")
            val stats = mapOf("account_already_loggedIn" to true)
            // The "account_already_loggedIn" flag marks both events as coming from an account that
            // was already stored.
            authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, stats)
            authAnalytics.trackEvent(gasEvent, accountId, stats)
        }
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountStorageFailed)
    }

    override fun signupFailed(reason: AbsSignupPresenter.Companion.SignupFailedReason) {
        authAnalytics.trackEvent(
            GASAuthEvents.processVerifyEmailFailed,
            mapOf("error_code" to reason.errorCode)
        )
        // Marks the login for the view's local account as failed before the view is told, so auth
        // state is updated first.
        authInternal.loginFailed(view.getLocalAccountId(), AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_FAILED))
        view.signupFailed()
    }

    open fun startVerifyEmailProcessingWithOAuth(verifyEmailUrl: String) {
        val uri: Uri = Uri.parse(verifyEmailUrl)
        // The raw link string is re-parsed as a Uri and handed to the view along with
        // authTokenModuleApi to run the OAuth step.
        view.startVerifyEmailProcessingWithOAuth(authTokenModuleApi, uri)
    }

    /**
     * fromLogin is ignored. Account stats are reported before the success events are tracked.
     */
    override fun finishSignup(accountRemoteId: String, email: String, @Suppress("UNUSED_PARAMETER") fromLogin: Boolean) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(view.getLocalAccountId()), AtlassianAccountId(accountRemoteId, email))
        view.finishSignup(accountRemoteId)
    }

    override fun signupCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailCanceled)
        // Cancellation is recorded against the view's local account with its own error type,
        // distinct from the failure path.
        authInternal.loginFailed(view.getLocalAccountId(), AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_CANCELED))
        view.signupCanceled()
    }

    override fun signupCanceledPostPartialAccountCreation() {
        // Cancelling after a partial account was created follows the same path as a plain cancel.
        signupCanceled()
    }

    fun onOAuthVerifyResult(tokens: AuthTokenOAuth) {
        // OAuth callbacks from the view do not act directly. Each is published as an event, and
        // the state machine decides the next step.
        getStateMachine().publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyResultAvailable(tokens))
    }

    fun onOAuthVerifyFailed() {
        getStateMachine().publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyFailed)
    }

    fun onOAuthVerifyCanceled() {
        getStateMachine().publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyCanceled)
    }
}
