/*
 * Runs the signup flow for one account type by owning a SignupStateMachine, starting or resuming
 * it when a view attaches, and passing OAuth outcomes to it as events. The state machine then
 * calls back into this presenter, which records analytics events through authAnalytics and tells
 * the attached view what to show. Saved state, the selected domain, authAnalytics and the view
 * come from the AbsSignupPresenter base. accountStatsReporter must be injected before finishSignup
 * runs.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject

/**
 * fromLogin decides whether success is reported as a login or a signup, and a non-null authToken
 * makes the flow start by loading sites and profile.
 */
public open class SignupActivityPresenter constructor(
    savedState: Bundle?,
    inputDomain: DomainEntry,
    val accountType: AuthAccountType,
    val fromLogin: Boolean = false,
    val authToken: AuthToken? = null
) : AbsSignupPresenter<SignupActivityMvpView>(
    savedState
) {
    /**
     * Property initializers and init blocks run in source order, so this machine already exists
     * when the init block below calls stateMachine.init().
     */
    private val stateMachine = SignupStateMachine(this)

    /**
     * Set by inject(). Reading it earlier throws UninitializedPropertyAccessException, and
     * finishSignup reads it.
     */
    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    init {
        stateMachine.init()
        // Only the suffix of the given domain is stored as the selected environment domain.
        selectedEnvDomain = inputDomain.domainSuffix
    }

    override fun getStateMachine(): SignupStateMachine {
        return stateMachine
    }

    override fun onAttachView(view: SignupActivityMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        updateAnalytics(eventPropertiesForAnalytics(accountType))
        // On a configuration change, nothing is started or resumed, so the running flow continues
        // as it was.
        if (!fromConfigChange) {
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.processSignupStarted)
                if (authToken != null) {
                    // Because a token is supplied, sign-in is skipped and the flow goes straight
                    // to loading sites and profile for that token, with an empty string as the
                    // second argument.
                    stateMachine.start(
                        AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams(
                            authToken,
                            "",
                            fromLogin = fromLogin
                        )
                    )
                } else if (accountType == AuthAccountType.OAUTH) {
                    // If there is no token and the account type is not OAUTH, the state machine is
                    // never started here.
                    stateMachine.start(SignupStateMachine.Companion.SignupStateInitParams.StartSignupWithOAuthStateInitParams())
                }
            } else {
                // The account named by the view's localAccountId is restored before the machine
                // resumes, and the restore event is tracked only when the call returns true.
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.processSignupAccountRestored)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupStorageFailed)
    }

    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount,
        fromLogin: Boolean
    ) {
        // Only MatchedAccount.Complete is handled. For any other match, nothing is tracked or
        // shown.
        when (account) {
            is MatchedAccount.Complete -> {
                val authAccount = account.account
                updateAnalytics(eventPropertiesForAnalytics(authAccount.accountType))
                // The account is already stored locally; report success flagged as already logged in.
                val eventProperties = mapOf("account_already_loggedIn" to true)
                val localAccountId = authAccount.localId
                val authLoginSuccessEvent: AuthAnalytics.AuthEvent =
                    if (fromLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
                val authLoginCompleteEvent: AuthAnalytics.AuthEvent =
                    if (fromLogin) GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId) else GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)
                authAnalytics.trackEvent(authLoginSuccessEvent, eventProperties)
                // A missing remote id or email becomes an empty string in the analytics account
                // id.
                val accountId = AtlassianAccountId(authAccount.remoteId ?: "", authAccount.userProfile?.email ?: "")
                authAnalytics.trackEvent(authLoginCompleteEvent, accountId, eventProperties)
            }
        }
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupPartialAccountStorageFailed)
    }

    override fun signupFailed(reason: AbsSignupPresenter.Companion.SignupFailedReason) {
        // The reason's errorCode is attached to the failure event, so each failure can be told
        // apart in analytics.
        val eventProperties = mapOf("error_code" to reason.errorCode)
        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed, eventProperties)
        // These three reasons come after a partial account may already exist, so the view gets the
        // post-partial-account failure path. Every other reason gets the generic failure.
        when (reason) {
            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED -> view.signupFailedPostPartialAccountCreation()

            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED -> view.signupFailedPostPartialAccountCreation()
            AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED -> view.signupFailedPostPartialAccountCreation()
            else -> view.signupFailed()
        }
    }

    override fun finishSignup(accountRemoteId: String, email: String, fromLogin: Boolean) {
        updateAnalytics(eventPropertiesForAnalytics(accountType))

        // The local id is read from the attached view rather than passed in, so a view must be
        // attached when this runs.
        val localAccountId = view.localAccountId
        val authLoginSuccessEvent: AuthAnalytics.AuthEvent =
            if (fromLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
        val authLoginCompleteEvent: AuthAnalytics.AuthEvent =
            if (fromLogin) GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId) else GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)

        // Account stats are reported before the success and complete events are tracked.
        accountStatsReporter.report()

        // Track user based successful events
        authAnalytics.trackEvent(authLoginSuccessEvent)
        authAnalytics.trackEvent(authLoginCompleteEvent, AtlassianAccountId(accountRemoteId, email))

        view.finishSignup(accountRemoteId)
    }

    override fun signupCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        view.signupCanceled()
    }

    override fun signupCanceledPostPartialAccountCreation() {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)
        // This records the same cancel event as signupCanceled, but sends the view to its
        // post-partial-account cancel path.
        view.signupCanceledPostPartialAccountCreation()
    }

    override fun signupFailedWithAccountExists(account: AuthAccount) {
        // The account's local id is passed to the view as the server name.
        val userDefinedServerName = account.localId

        // Throws NullPointerException if the existing account has no remote id.
        val remoteId = account.remoteId!!
        view.signupFailedWithAccountExists(userDefinedServerName, remoteId)
    }

    // -----------------------------------------------------------------------
    // OAuth Signup
    // -----------------------------------------------------------------------
    open fun showSignupWithOAuthView() {
        // Signup uses the auth environment of the currently selected domain.
        view.showSignupWithOAuthView(authTokenModuleApi, selectedDomain.authEnvironment)
    }

    fun onOAuthSignupResult(tokens: AuthTokenOAuth) {
        // These three OAuth callbacks only publish events. The state machine decides the next step
        // and calls back through the methods above.
        stateMachine.publish(SignupStateMachine.Companion.SignupSMEvent.OAuthSignupResultAvailable(tokens))
    }

    fun onOAuthSignupFailed() {
        stateMachine.publish(SignupStateMachine.Companion.SignupSMEvent.OAuthSignupFailed)
    }

    fun onOAuthSignupCanceled() {
        stateMachine.publish(SignupStateMachine.Companion.SignupSMEvent.OAuthSignupCanceled)
    }

    companion object {
        const val TAG = "SignupActivityPresenter"
    }
}
