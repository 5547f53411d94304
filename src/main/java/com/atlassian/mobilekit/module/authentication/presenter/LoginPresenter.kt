/*
 * Runs the login screen: it starts or resumes LoginStateMachine when the view attaches, turns
 * button clicks and the sign-up and OAuth activity results into state machine events, and ends the
 * screen through the view with a result code and account ids. The internal open methods are the
 * steps that show views, start OAuth or sign-up, report analytics and finish with success or
 * failure codes. Network checks run on the io scheduler, are observed on the main scheduler and
 * are held in one CompositeSubscription that onDestroy releases. signInConfig is only set in
 * onAttachView, so the forced-dialog methods need an attach without skipLaunchScreen first.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils
import com.atlassian.mobilekit.module.authentication.activity.SignUpActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

/**
 * When skipLaunchScreen is true, the state machine is neither initialised in the constructor nor
 * started or resumed on attach.
 */
open class LoginPresenter(
    savedInstance: Bundle? = null,
    private val skipLaunchScreen: Boolean = false
) : AbsAuthPresenter<LoginMvpView>(savedInstance) {
    /**
     * Set only by onAttachView on a first attach without skipLaunchScreen; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var signInConfig: AuthSignInConfig
    /**
     * Declared above the init block so it is already built when init calls stateMachine.init();
     * Kotlin runs initializers and init blocks in text order.
     */
    private val stateMachine: LoginStateMachine = LoginStateMachine(this)

    /**
     * Collects the network-check subscriptions so onDestroy can stop callbacks that would
     * otherwise arrive after the presenter is gone.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * This and the next two injected fields are filled by DiInjector.inject(this) in inject();
     * using them before that throws.
     */
    @Inject
    internal lateinit var deviceInformation: DeviceInformation

    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject
    internal lateinit var networkManager: NetworkManager

    override fun getStateMachine(): LoginStateMachine {
        return stateMachine
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    init {
        if (skipLaunchScreen.not()) {
            stateMachine.init()
        }
    }

    /**
     * Only analytics is recorded here; the view and state machine are not touched.
     */
    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.loginStorageFailure)
    }

    /**
     * Reports a success flagged with account_already_loggedIn; a missing remote id or email is
     * sent as an empty string in the account id.
     */
    override fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        updateAnalytics(eventPropertiesForAnalytics(account.accountType))
        val delta = mapOf("account_already_loggedIn" to true)

        authAnalytics.trackEvent(GASAuthEvents.loginSuccess, delta)
        authAnalytics.trackEvent(
            GASAuthEvents.getLoginCompleteEventForAccountId(account.localId), AtlassianAccountId(
                account.remoteId ?: "",
                account.userProfile?.email ?: ""
            ),
            delta
        )
    }

    override fun onAttachView(view: LoginMvpView, fromConfigChange: Boolean) {
        // The base class attaches the view first, so getView() below returns it.
        super.onAttachView(view, fromConfigChange)
        if (skipLaunchScreen) return

        // On a configuration change nothing is restarted, and the state machine keeps its current
        // state.
        if (fromConfigChange.not()) {
            signInConfig = getView().signInConfig
            // No saved bundle means a fresh login: the start event is tracked and the machine
            // starts from its initial login state.
            if (savedInstance == null) {
                authAnalytics.trackEvent(GASAuthEvents.loginStart)
                stateMachine.start(LoginStateMachine.Companion.LoginSMStateInitParams.InitLoginStateInitParams())
            } else {
                // Restoring from a saved state: make sure the account being signed in is available again
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.loginAccountRestore)
                }
                // Resumes the machine from the saved bundle after the account restore above.
                stateMachine.resume(savedInstance)
            }
        }
    }

    /**
     * True when the configured forced dialog message is not empty.
     */
    internal open fun forcedLoginMessageAvailable(): Boolean {
        return StringUtils.isEmpty(signInConfig.forcedDialogMessage).not()
    }

    internal open fun showForcedDialog() {
        // An empty message shows no dialog.
        if (StringUtils.isEmpty(signInConfig.forcedDialogMessage).not()) {
            view!!.showForcedDialog(signInConfig.forcedDialogMessage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unsubscribe, RxJava 1 unsubscribes anything later added to this composite at once,
        // so a network check started after onDestroy never delivers.
        subscriptions.unsubscribe()
        subscriptions.clear()
    }

    open fun toggleLoginButtonProgress(isActive: Boolean) {
        // Needs an attached view; view!! throws when it is null.
        view!!.showLoginProgress(isActive)
    }

    /**
     * Dynamic from network (requires network call).
     */
    private fun loadEnvOptions() {
        networkManager.checkForAtlassianNetwork()
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(isInAtlassianNetwork: Boolean) {
                    // The check is asynchronous, so a view detached meanwhile is simply skipped.
                    if (!isAttached) {
                        return
                    }
                    val domainStrings = ArrayList<String>()
                    val externalDomainStrings = ArrayList<String>()
                    var selectedIndex = -1
                    var externalIndex = -1
                    // One pass builds the full suffix list and the external-only list, and records
                    // the last external entry and the entry matching selEnvDomainStr, both as
                    // indexes into the full list.
                    for (i in authConfig.domains.indices) {
                        val entry: DomainEntry = authConfig.domains[i]
                        domainStrings.add(entry.domainSuffix)
                        if (entry.external) {
                            externalDomainStrings.add(entry.domainSuffix)
                            externalIndex = i
                        }
                        if (entry.domainSuffix == selEnvDomainStr) {
                            selectedIndex = i
                        }
                    }
                    if (isInAtlassianNetwork) {
                        // Example: domains a (internal), b (external), c (external) with no
                        // matching selection give selectedIndex -1 and externalIndex 2, so c is
                        // preselected; with no external entry the index stays -1.
                        val selectedIdx = if (selectedIndex < 0) externalIndex else selectedIndex
                        view!!.showEnvOptions(domainStrings, selectedIdx)
                    } else {
                        // Outside the network the selection is cleared and only external suffixes
                        // are offered with the first one preselected, e.g. [b, c] at index 0.
                        setSelectedEnvDomain(null)
                        view!!.showEnvOptions(externalDomainStrings, 0)
                    }
                }

                // Errors are only logged; no options are shown.
                override fun onError(e: Throwable) {
                    Sawyer.safe.e(
                        TAG,
                        e,
                        "Error in loadEnvOptions from checkForAtlassianNetwork."
                    )
                }
            }).also {
                subscriptions.add(it)
            }
    }

    private fun showEnvOptionsIfRequired() {
        networkManager.checkForAtlassianNetwork()
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(isAtlassianNetwork: Boolean) {
                    if (!isAttached) {
                        return
                    }
                    // With zero or one domain there is nothing to choose, so the icon visibility
                    // is left unchanged; otherwise it is visible only inside the network.
                    if (authConfig.domains.size > 1) {
                        view!!.setEnvIconVisibility(isAtlassianNetwork)
                    }
                }

                override fun onError(e: Throwable) {
                    Sawyer.unsafe.e(TAG, e, "Error in showInitLoginView from checkForAtlassianNetwork.")
                }
            }).also {
                subscriptions.add(it)
            }
    }

    fun onEnvOptionSelected(envDomainStr: String) {
        setSelectedEnvDomain(envDomainStr)
    }

    internal val productLogo: Int
        get() = mobileKitAuth.logoId

    internal val onBoardingFrames: List<OnBoardingFrame?>?
        get() = mobileKitAuth.valuePropAssets

    /**
     * The view is shown at once and the environment icon is updated later when the network check
     * returns.
     */
    internal open fun showInitLoginView() {
        view!!.showInitLoginView()
        showEnvOptionsIfRequired()
    }

    internal open fun updateSignUpOption(signUpFlag: Boolean) {
        view!!.updateSignUpFlag(signUpFlag)
    }

    internal open fun startOAuthLogin() {
        authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountStart)
        // The OAuth login uses the auth environment of the currently selected domain.
        view!!.startOAuthLogin(authTokenModuleApi, selectedDomain.authEnvironment)
    }

    /**
     * Returns the signed-in account with that remote id, or null.
     */
    internal open fun isSignedInAccountAvailable(aid: String): AuthAccount? {
        return authInternal.getSignedInAccountWithRemoteId(aid)
    }

    internal open fun finishLogin(userId: String, userEmail: String) {
        val accountId = view!!.localAccountId
        // The screen is finished with RESULT_OK before the success events are tracked and the
        // account stats are reported.
        view!!.finishLogin(Activity.RESULT_OK, accountId, userId)
        authAnalytics.trackEvent(GASAuthEvents.loginSuccess)
        authAnalytics.trackEvent(
            GASAuthEvents.getLoginCompleteEventForAccountId(accountId),
            AtlassianAccountId(userId, userEmail)
        )

        accountStatsReporter.report()
    }

    internal open fun finishLoginThroughSignup(accountRemoteId: String) {
        // Unlike finishLogin, no analytics or stats are sent here.
        view!!.finishLogin(Activity.RESULT_OK, view!!.localAccountId, accountRemoteId)
    }

    internal open fun loginFailed(authError: AuthError) {
        // Result code 1001 with no alternate local id, so the view's own account id is returned.
        this.loginFailed(authError, 1001, null, null)
    }

    internal open fun loginCanceled(authError: AuthError) {
        authAnalytics.trackEvent(GASAuthEvents.loginCancel)
        this.loginFailed(authError, Activity.RESULT_CANCELED, null, null)
    }

    /**
     * Result code 1003 tells the caller the account was used up by sign-up.
     */
    internal open fun loginFailedAccountConsumedForSignup(authError: AuthError) {
        authAnalytics.trackEvent(GASAuthEvents.loginAccountConsumedError)
        this.loginFailed(authError, 1003, null, null)
    }

    internal open fun loginFailedAccountExists(authError: AuthError) {
        // metaData must be an AuthAccount or null (terminate params restored from a parcel), or the
        // cast throws ClassCastException.
        val metaData = authError.metaData as AuthAccount?
        val localId = metaData?.localId

        val metaData1 = authError.metaData as AuthAccount?
        val remoteId = metaData1?.remoteId
        // A missing local id is logged but the failure still goes through; loginFailed then falls
        // back to the view's account id.
        if (localId == null) {
            Sawyer.safe.wtf(TAG, IllegalStateException("Login to existing account. Failed to get localId"), "Login to existing account. Failed to get localId")
        }
        loginFailed(authError, 1002, localId, remoteId)
    }

    internal fun handleSignupResult(resultCode: Int, result: Intent?) {
        // A null result intent is reported as 13002 and a canceled result with an intent as 13001;
        // both publish a sign-up cancel event.
        if (result != null) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> noValidSignUpResultAvailable(ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE)
                // Codes 1001, 1004, 1002, 1006 and 1005 require a local id (and 1001 and 1004 a
                // remote id) in the intent, else !! throws; only 1003 accepts a null local id, and
                // any other code is ignored.
                1001 -> onNativeSignupCompletedWithNewAccount(
                    SignUpActivity.Companion.SignupResult.getLocalId(result)!!,
                    SignUpActivity.Companion.SignupResult.getRemoteId(result)!!
                )
                1004 -> onNativeSignupCompletedWithExistingAccount(
                    SignUpActivity.Companion.SignupResult.getLocalId(result)!!,
                    SignUpActivity.Companion.SignupResult.getRemoteId(result)!!
                )
                1002 -> onNativeSignupFailed(SignUpActivity.Companion.SignupResult.getLocalId(result)!!)
                1003 -> onNativeSignupCanceled(SignUpActivity.Companion.SignupResult.getLocalId(result))
                1006 -> onNativeSignupFailedPostPartialAccountCreation(
                    SignUpActivity.Companion.SignupResult.getLocalId(result)!!
                )
                1005 -> {
                    onNativeSignupCanceledPostPartialAccountCreation(SignUpActivity.Companion.SignupResult.getLocalId(result)!!)
                }
            }
        } else {
            noValidSignUpResultAvailable(ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE)
        }
    }

    internal fun handleOAuthResult(resultCode: Int, result: Intent?) {
        when (resultCode) {
            4002 -> {
                onOAuthLoginFailed()
            }
            4001 -> {
                // Success without an intent is treated as a failure, while an intent lacking the
                // token extra throws IllegalArgumentException.
                if (result != null) {
                    handleOAuthLoginResult(
                        result.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                            ?: throw IllegalArgumentException()
                    )
                } else {
                    onOAuthLoginFailed()
                }
            }
            // RESULT_CANCELED and 4003 are both handled as a cancel; unlisted codes do nothing.
            Activity.RESULT_CANCELED, 4003 -> onOAuthLoginCanceled()
        }
    }

    private fun loginFailed(authError: AuthError, resultCode: Int, altLocalId: String?, remoteId: String?) {
        // The failure is recorded against the view's account, while the result may name another
        // account, e.g. view account L1 with existing account L2 records L1 and finishes with 1002
        // and L2.
        val accountId = view!!.localAccountId
        authInternal!!.loginFailed(accountId, authError)
        val resultAccountId = altLocalId ?: accountId
        view!!.finishLogin(resultCode, resultAccountId, remoteId)
    }

    /**
     * Starts the native sign up for the selected domain, optionally prefilled with the given token.
     */
    open fun startNativeSignup(accountType: AuthAccountType, authToken: AuthToken? = null, fromLogin: Boolean) {
        // Sign-up runs for the view's account id and the currently selected domain.
        view!!.startNativeSignup(
            view!!.localAccountId,
            selectedDomain, accountType, authToken, fromLogin
        )
    }

    fun onEnvOptionsIconClicked() {
        // Each click starts a fresh network check before the options are shown.
        loadEnvOptions()
    }

    fun onLoginClicked() {
        authAnalytics.trackEvent(GASAuthEvents.loginButtonClicked)
        // The click is tracked before the event is published, so analytics records it whatever the
        // state machine does.
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.LoginClicked)
    }

    fun onSignUpClicked() {
        authAnalytics.trackEvent(GASAuthEvents.signupClicked)
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.SignUpClicked)
    }

    /**
     * Open so state machine code can report events through the presenter.
     */
    open fun trackEvent(event: AuthAnalytics.AuthEvent) {
        authAnalytics.trackEvent(event)
    }

    fun noValidSignUpResultAvailable(errorCode: Int) {
        // The code in the attributes tells whether an intent was returned; the machine gets a
        // cancel event with no account id.
        val attrs = mapOf("KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY" to errorCode)
        authAnalytics.trackEvent(GASAuthEvents.signUpNoValidResult, attrs)
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceled())
    }

    fun onOAuthLoginCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountCancel)
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginCanceled)
    }

    fun onOAuthLoginFailed() {
        // No analytics is tracked for a failure here, unlike a cancel.
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginFailed)
    }

    fun handleOAuthLoginResult(data: AuthTokenOAuth) {
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginResultAvailable(data))
    }

    fun onNativeSignupCompletedWithNewAccount(accountLocalId: String, acccountRemoteId: String) {
        // The event takes the remote id first and the local id second, the reverse of this
        // method's parameters.
        stateMachine.publish(
            LoginStateMachine.Companion.LoginSMEvent.NativeSignupCompletedWithNewAccount(
                acccountRemoteId,
                accountLocalId
            )
        )
    }

    fun onNativeSignupCompletedWithExistingAccount(accountLocalId: String, acccountRemoteId: String) {
        // Same reversed argument order as the new-account case.
        stateMachine.publish(
            LoginStateMachine.Companion.LoginSMEvent.NativeSignupCompletedWithExistingAccount(
                acccountRemoteId, accountLocalId
            )
        )
    }

    fun onNativeSignupCanceled(accountLocalId: String?) {
        // The local id may be null here, matching result code 1003.
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceled(accountLocalId))
    }

    fun onNativeSignupFailed(accountLocalId: String) {
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupFailed(accountLocalId))
    }

    fun onNativeSignupCanceledPostPartialAccountCreation(accountLocalId: String) {
        // Used for result code 1005, where sign-up stopped after part of the account had been
        // created.
        stateMachine.publish(
            LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceledPostPartialAccountCreation(
                accountLocalId
            )
        )
    }

    fun onNativeSignupFailedPostPartialAccountCreation(accountLocalId: String) {
        // Used for result code 1006, a failure after part of the account had been created.
        stateMachine.publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupFailedPostPartialAccountCreation(accountLocalId))
    }

    companion object {
        /**
         * Analytics values for a sign-up result that was canceled, with or without a result
         * intent.
         */
        private const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE = 13001
        private const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE = 13002
        const val TAG = "LoginPresenter"
    }
}
