/*
 * Drives a login flow as a state machine whose states call back into a LoginPresenter and move on
 * by building the init-params object of the next state. The usual path runs from InitLogin through
 * LoginWithOAuth and LoadSitesAndProfile to CompleteLogin, which asks the presenter to finish
 * login; when sign-up is enabled, the OAuth result goes to StartNativeSignup instead. Failed or
 * canceled steps return to InitLogin through reInitLogin. Back press, an already existing account
 * and an account used up by partial sign-up end in TerminateLogin with a reason code. States that
 * hold Rx subscriptions drop them in exit, and the error-handling states rerun their work on
 * resume or retry.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.SignUpOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The presenter goes to the base class, which exposes it as presenter, and is also kept here as
 * loginPresenter; the states call both.
 */
class LoginStateMachine(presenter: LoginPresenter) :
    AbsAuthViewStateMachine<LoginStateMachine.Companion.LoginSMStateInitParams>(
        TAG, presenter
    ) {

    companion object {
        /**
         * Passed to the base class as its tag and used as the log tag when the flag subject fails.
         */
        private const val TAG : String = "LoginStateMachine"
        /**
         * Reason codes read by TerminateLogin.handleTerminate, which does nothing for any other
         * value.
         */
        const val TERMINATE_REASON_BACK_PRESSED: Int = 0x01
        const val TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS: Int = 0x02
        const val TERMINATE_REASON_ACCOUNT_CONSUMED: Int = 0x03

        /**
         * Each init-params subclass passes one of these ids to its base, and each state in
         * initStates is built with the same id, which pairs params with the state they start.
         */
        internal val INIT_LOGIN_STATE_ID = StateId("InitLogin")
        internal val LOGIN_WITH_OAUTH_STATE_ID = StateId("LoginWithOAuth")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")
        internal val COMPLETE_LOGIN_STATE_ID = StateId("CompleteLogin")
        internal val TERMINATE_LOGIN_STATE_ID = StateId("TerminateLogin")
        internal val START_SIGNUP_STATE_ID = StateId("StartNativeSignup")

        /**
         * A set of AbsViewStateMachineV2 specific Params that match with the State Ids that we have.
         */
        sealed class LoginSMStateInitParams(stateId: StateId) : StateInitParams(stateId) {
            // When doNotInit is true, entering InitLogin skips showInitLoginView; it is parcelled
            // as one byte, and any nonzero byte reads back as true.
            data class InitLoginStateInitParams(val doNotInit : Boolean = false): LoginSMStateInitParams(INIT_LOGIN_STATE_ID) {
                constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeByte((if (doNotInit) 1 else 0).toByte())
                }

                /**
                 * The companion is named CREATOR so the Parcelable framework finds the static
                 * CREATOR field; the other params classes repeat this pattern.
                 */
                companion object CREATOR : Parcelable.Creator<InitLoginStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): InitLoginStateInitParams = InitLoginStateInitParams(parcel)
                    override fun newArray(size: Int): Array<InitLoginStateInitParams?> = arrayOfNulls(size)
                }
            }
            // signUpEnabled decides where the OAuth token goes: true leads to StartNativeSignup
            // and false to LoadSitesAndProfile.
            class LoginWithOAuthStateInitParams(val signUpEnabled : Boolean = false): LoginSMStateInitParams(
                LOGIN_WITH_OAUTH_STATE_ID) {
                constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeByte((if (signUpEnabled) 1 else 0).toByte())
                }

                companion object CREATOR : Parcelable.Creator<LoginWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoginWithOAuthStateInitParams = LoginWithOAuthStateInitParams(parcel)
                    override fun newArray(size: Int): Array<LoginWithOAuthStateInitParams?> = arrayOfNulls(size)
                }
            }
            data class LoadSitesAndProfileSiteInitParams(val authToken: AuthToken): LoginSMStateInitParams(
                LOAD_SITES_AND_PROFILE_STATE_ID) {
                /**
                 * Restoring needs a non-null token in the parcel; the !! throws if the token read
                 * back is null.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileSiteInitParams = LoadSitesAndProfileSiteInitParams(parcel)
                    override fun newArray(size: Int): Array<LoadSitesAndProfileSiteInitParams?> = arrayOfNulls(size)
                }
            }
            data class CompleteLoginStateInitParams(
                    val authToken: AuthToken,
                    val sitesAndProfileResponse: SitesAndProfileResponse
            ): LoginSMStateInitParams(COMPLETE_LOGIN_STATE_ID) {
                /**
                 * The fields are read in the same order writeToParcel writes them (token, then
                 * response); both must be present or the !! throws.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.readParcelable<SitesAndProfileResponse>(SitesAndProfileResponse::class.java.classLoader)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeParcelable(sitesAndProfileResponse, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteLoginStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteLoginStateInitParams = CompleteLoginStateInitParams(parcel)
                    override fun newArray(size: Int): Array<CompleteLoginStateInitParams?> = arrayOfNulls(size)
                }
            }
            // accountType is parcelled as a Serializable and authToken may be null; fromLogin
            // reads back true only for the byte value 1, which is what writeToParcel writes for
            // true.
            class StartNativeSignupStateInitParams(
                val accountType: AuthAccountType,
                val authToken: AuthToken? = null,
                val fromLogin: Boolean = false
            ): LoginSMStateInitParams(START_SIGNUP_STATE_ID) {
                /**
                 * The read order must match writeToParcel: account type, then nullable token, then
                 * the flag byte.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readSerializable() as AuthAccountType,
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader),
                    parcel.readByte() == 1.toByte()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(accountType)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeByte((if (fromLogin) 1 else 0).toByte())
                }

                companion object CREATOR : Parcelable.Creator<StartNativeSignupStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartNativeSignupStateInitParams = StartNativeSignupStateInitParams(parcel)
                    override fun newArray(size: Int): Array<StartNativeSignupStateInitParams?> = arrayOfNulls(size)
                }
            }
            // The ACCOUNT_ALREADY_EXISTS reason carries the account; after a restore it is null and
            // the presenter falls back to the view's local account id.
            data class TerminateStateInitParams(val terminateReason : Int, val account: AuthAccount? = null): LoginSMStateInitParams(TERMINATE_LOGIN_STATE_ID) {
                // Only the reason is parcelled; the account is not restored.
                constructor(parcel: Parcel) : this(parcel.readInt())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(terminateReason)
                }

                companion object CREATOR : Parcelable.Creator<TerminateStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateStateInitParams = TerminateStateInitParams(parcel)
                    override fun newArray(size: Int): Array<TerminateStateInitParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * A set of AbsViewStateMachineV2 specific Events that match with the Login User Flow events that we
         * need
         */
        sealed class LoginSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            /**
             * Object events are matched with == in the handlers and data-class events with is, so
             * the data classes can carry payloads such as the OAuth result or account ids.
             */
            object LoginClicked : LoginSMEvent(100)
            object SignUpClicked : LoginSMEvent(101)
            object OAuthLoginCanceled : LoginSMEvent(310)
            object OAuthLoginFailed : LoginSMEvent(311)
            data class OAuthLoginResultAvailable(val result: AuthTokenOAuth) :
                LoginSMEvent(312)
            /**
             * The ids from sign-up completion feed the presenter or the terminate params; the
             * PostPartialAccountCreation variants mean an account was already partly created.
             */
            data class NativeSignupCompletedWithNewAccount(val accountRemoteId: String, val accountLocalId: String) : LoginSMEvent(701)
            data class NativeSignupCompletedWithExistingAccount(val accountRemoteId: String, val accountLocalId: String) : LoginSMEvent(702)
            data class NativeSignupCanceled(val accountLocalId: String? = null) : LoginSMEvent(703)
            data class NativeSignupFailed(val accountLocalId: String) : LoginSMEvent(704)
            data class NativeSignupCanceledPostPartialAccountCreation(val accountLocalId: String) : LoginSMEvent(705)
            data class NativeSignupFailedPostPartialAccountCreation(val accountLocalId: String) : LoginSMEvent(706)

        }
    }

    val loginPresenter: LoginPresenter = presenter
    /**
     * Read in LoadSitesAndProfile to decide whether an empty site list counts as an error.
     */
    val authConfig : AuthConfig = presenter.authConfig

    /**
     * Builds one instance of each of the six states, one per state id declared above.
     */
    override fun initStates(): Set<BaseSMState<out LoginSMStateInitParams>> {
        val initLoginState: InitLogin = InitLogin()
        val loginWithOAuthState: LoginWithOAuth = LoginWithOAuth()
        val loadSitesAndProfileState: LoadSitesAndProfile = LoadSitesAndProfile()
        val completeLoginState: CompleteLogin = CompleteLogin()
        val terminateLoginState: TerminateLogin = TerminateLogin()
        val startNativeSignupState: StartNativeSignup = StartNativeSignup()
        return setOf(
            initLoginState,
            loginWithOAuthState,
            loadSitesAndProfileState,
            terminateLoginState,
            completeLoginState,
            startNativeSignupState
        )
    }

    private inner class InitLogin :
        BaseAuthState<LoginSMStateInitParams.InitLoginStateInitParams>(false, INIT_LOGIN_STATE_ID) {

        /**
         * The initial value is replaced on every enter and set to null on exit, so each stay in
         * the state gets its own container for pending subscriptions.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            // A fresh composite is needed because exit unsubscribed the last one, and RxJava
            // unsubscribes anything added to an already unsubscribed composite at once.
            compositeSubscription = CompositeSubscription()
            // This subscription ignores the flag values and only logs failures; the values are
            // read again when a click event arrives.
            subscribeToAuthFeatureFlagSubject()
            if (!this.params.doNotInit) {
                loginPresenter.showInitLoginView()
            }
            // Clears the button progress on every entry, including re-entry through reInitLogin
            // after LoginClicked had turned it on.
            loginPresenter.toggleLoginButtonProgress(false)
        }

        private fun subscribeToAuthFeatureFlagSubject() {
            val automaticFFSubscription = loginPresenter.authFeatureFlagDelaySubject
                .subscribe(
                    object :
                        SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                        override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                        }

                        override fun onError(e: Throwable) {
                            Sawyer.safe.wtf(TAG, e, "Unable to load AuthSettingsFF")
                        }
                    }
                )
            compositeSubscription?.add(automaticFFSubscription)
        }

        override fun exit() {
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // LoginClicked shows progress and waits for the flag pair; its first part sets
            // signUpEnabled, so NATIVE_SIGNUP_ENABLED gives LoginWithOAuthStateInitParams(true)
            // and any other option gives false.
            if (event == LoginSMEvent.LoginClicked) {
                loginPresenter.toggleLoginButtonProgress(true)
                val loginClickedSubscription = loginPresenter.authFeatureFlagDelaySubject
                                .subscribe(
                                        object :
                                                SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                                            override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                                                loginPresenter.toggleLoginButtonProgress(false)
                                                transitionTo(
                                                    LoginSMStateInitParams.LoginWithOAuthStateInitParams(
                                                        authFeatureFlags.first == SignUpOption.NATIVE_SIGNUP_ENABLED
                                                    )
                                                )
                                            }

                                            override fun onError(e: Throwable) {
                                                loginPresenter.toggleLoginButtonProgress(false)
                                                Sawyer.safe.wtf(TAG, e, "Unable to load AuthSettingsFF")
                                                // On a flag error, progress is cleared and the state
                                                // re-enters itself with doNotInit true, so the view
                                                // is not shown again.
                                                reInitLogin()
                                            }
                                        }
                                )
                // Adding the subscription to the composite means leaving the state (exit) cancels
                // a flag wait that is still pending.
                compositeSubscription?.add(loginClickedSubscription)
            } else if (event == LoginSMEvent.SignUpClicked) {
                // SignUpClicked uses the second part of the pair, the account type, and starts
                // sign-up with no token and fromLogin false.
                val signUpClickedSubscription = loginPresenter.authFeatureFlagDelaySubject
                    .subscribe(
                        object :
                            SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                            override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                                transitionTo(LoginSMStateInitParams.StartNativeSignupStateInitParams(authFeatureFlags.second))
                            }

                            // Unlike LoginClicked, an error here is only logged; the machine stays
                            // in InitLogin and no progress was shown.
                            override fun onError(e: Throwable) {
                                Sawyer.safe.wtf(
                                    TAG,
                                    e,
                                    "Unable to load AuthSettingsFF"
                                )
                            }

                        }
                    )
                compositeSubscription?.add(signUpClickedSubscription)
            } else if (event == BackPressed) {
                // In this state BackPressed ends the flow with reason BACK_PRESSED, which the
                // presenter reports as a canceled login.
                transitionTo(
                    LoginSMStateInitParams.TerminateStateInitParams(
                        TERMINATE_REASON_BACK_PRESSED
                    )
                )
            }
        }
    }

    /**
     * Loads the sites and profile for a token; init runs on entry through the base class and again
     * on resume or retry, and acknowledging an error returns to InitLogin.
     */
    private inner class LoadSitesAndProfile :
        HandleError<LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams>(
            LOAD_SITES_AND_PROFILE_STATE_ID
        ) {

        /**
         * Holds the pending load so exit can unsubscribe it.
         */
        private var subscription: Subscription? = null

        override fun resumeCalled() {
            // Resuming restarts the load from the start rather than continuing an earlier one.
            init()
        }

        override fun onErrorAcknowledged(errorType: Type) {
            this@LoginStateMachine.reInitLogin()
        }

        override fun init() {
            // The token is checked before any loading; an invalid token goes straight to an
            // INVALID_OAUTH_TOKENS error without a request.
            if (loginPresenter.validateToken(params.authToken)) {
                loadSitesAndProfile(params)
            } else {
                // Any loading dialog is closed before error handling starts, which is the order
                // every error branch in these states follows.
                closeLoadingDialog()
                val validationError = ValidationError(
                    Type.INVALID_OAUTH_TOKENS,
                    "Could not validate Auth Token."
                )
                startErrorHandling(validationError, "Could not validate Auth Token.")
            }

        }

        override fun retryTask(errorType: Type) {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }

        private fun loadSitesAndProfile(params: LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams) {
            // The loading indicator stays on until a branch below closes it or the state moves to
            // CompleteLogin.
            presenter.toggleLoading(R.string.auth_loading, true)

            // The stream emits a pair of response and token; the token from the pair, not
            // params.authToken, is the one passed on to CompleteLogin.
            subscription = presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(params.authToken).subscribe(
                { response ->
                    val (sitesAndProfileResponse, authToken) = response
                    // Only the first product's site list is checked; e.g. with
                    // AtlassianTenantsOnly and no sites this is a NO_SITES error, while other
                    // tenant types go on with zero sites.
                    if (sitesAndProfileResponse.products[0].siteList.isEmpty()
                        && authConfig.atlassianTenantsType == AtlassianTenants.AtlassianTenantsOnly) {
                        closeLoadingDialog()
                        val errorMessage = "error while loading sites"
                        startErrorHandling(
                            ValidationError(
                                Type.NO_SITES,
                                errorMessage
                            ), errorMessage
                        )
                    } else {
                        // Loading is not closed on this path; CompleteLogin's init turns it on
                        // again with its own message.
                        transitionTo(
                            LoginSMStateInitParams.CompleteLoginStateInitParams(
                                authToken,
                                sitesAndProfileResponse
                            )
                        )
                    }
                },
                { error ->
                    if (error is AccountAlreadyExistsError) {
                        // The existing account from the error is carried in the terminate params
                        // so TerminateLogin can attach it to the reported error.
                        transitionTo(
                            LoginSMStateInitParams.TerminateStateInitParams(
                                TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS,
                                error.account
                            )
                        )
                        closeLoadingDialog()
                    } else {
                        closeLoadingDialog()
                        // Any other error is passed to the shared error handling as it is, which
                        // may lead to retryTask or onErrorAcknowledged.
                        startErrorHandling(error, "error while loading sites")
                    }
                }
            )
        }
    }

    /**
     * Starts the OAuth login on every entry and waits for its result event; it keeps no
     * subscription of its own.
     */
    private inner class LoginWithOAuth :
        BaseAuthState<LoginSMStateInitParams.LoginWithOAuthStateInitParams>(
            false,
            LOGIN_WITH_OAUTH_STATE_ID
        ) {
        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            init()
        }

        private fun init() {
            loginPresenter.startOAuthLogin()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (event is LoginSMEvent.OAuthLoginResultAvailable) {
                // The OAuth result is wrapped in an AuthToken before it is handed to the next
                // state.
                val authToken = AuthToken(event.result)
                if (params.signUpEnabled) {
                    // With sign-up enabled, the token goes to native sign-up with OAUTH as the
                    // account type and fromLogin true, skipping the site load.
                    this@LoginStateMachine.transitionTo(LoginSMStateInitParams.StartNativeSignupStateInitParams(AuthAccountType.OAUTH, authToken, true))
                } else {
                    this@LoginStateMachine.transitionTo(LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams(authToken))
                }
            } else if (event == LoginSMEvent.OAuthLoginFailed || event == LoginSMEvent.OAuthLoginCanceled) {
                // Both failure and cancel return to InitLogin without showing the login view
                // again.
                reInitLogin()
            }
        }
    }

    /**
     * Persists the account from the token and sites data and then asks the presenter to finish
     * login; like LoadSitesAndProfile, it reruns init on resume or retry.
     */
    private inner class CompleteLogin :
        HandleError<LoginSMStateInitParams.CompleteLoginStateInitParams>(
            COMPLETE_LOGIN_STATE_ID) {

        private var subscription: Subscription? = null

        override fun resumeCalled() {
            init()
        }

        override fun onErrorAcknowledged(errorType: Type) {
            this@LoginStateMachine.reInitLogin()
        }

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            // Destructuring follows the data-class field order, so the first part is the token and
            // the second part is the response.
            val details = super.params
            val (authToken, sitesAndProfileResponse) = details
            // Analytics properties are set from the token before persistence starts, so they are
            // present even if persistence fails.
            loginPresenter.updateAnalytics(eventPropertiesForAnalytics(authToken))
            // completeAccountCreation emits a Boolean: true finishes login with the remote id and
            // profile email, and false becomes a PERSISTENCE_FAILED error.
            subscription = presenter.completeAccountCreation(
                authToken,
                sitesAndProfileResponse.products,
                sitesAndProfileResponse.profile,
                sitesAndProfileResponse.remoteId
            ).subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(success: Boolean) {
                    if (success) {
                        closeLoadingDialog()
                        loginPresenter.finishLogin(sitesAndProfileResponse.remoteId, sitesAndProfileResponse.profile.email)
                    } else {
                        closeLoadingDialog()
                        val errorMessage = "could not persist account"
                        startErrorHandling(
                            ValidationError(Type.PERSISTENCE_FAILED),
                            errorMessage
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    closeLoadingDialog()
                    val errorMessage = "could not persist account"
                    // A thrown error uses the same message as a false result but keeps the
                    // original throwable for error handling.
                    startErrorHandling(e, errorMessage)
                }
            })
        }

        override fun retryTask(errorType: Type) {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Hands control to the presenter's native sign-up and turns its outcome events into the next
     * step.
     */
    private inner class StartNativeSignup :
        BaseAuthState<LoginSMStateInitParams.StartNativeSignupStateInitParams>(
            false,
            START_SIGNUP_STATE_ID
        ) {
        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            // Sign-up starts on every entry with the account type, the optional token and the
            // fromLogin flag from the params.
            loginPresenter.startNativeSignup(this.params.accountType, this.params.authToken, this.params.fromLogin)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (event is LoginSMEvent.NativeSignupCompletedWithNewAccount) {
                // For a new account the presenter finishes through sign-up, and the machine makes
                // no transition.
                loginPresenter.finishLoginThroughSignup(event.accountRemoteId)
            } else if (event is LoginSMEvent.NativeSignupCompletedWithExistingAccount) {
                // For an existing account, the value isSignedInAccountAvailable returns for the
                // remote id becomes the account attached to the ACCOUNT_ALREADY_EXISTS error.
                this@LoginStateMachine.transitionTo(LoginSMStateInitParams.TerminateStateInitParams(
                    TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS, loginPresenter.isSignedInAccountAvailable(event.accountRemoteId)))
            } else if (event is LoginSMEvent.NativeSignupCanceled || event is LoginSMEvent.NativeSignupFailed) {
                // Cancel or failure before any account exists just returns to InitLogin.
                reInitLogin()
            } else if (event is LoginSMEvent.NativeSignupCanceledPostPartialAccountCreation || event is LoginSMEvent.NativeSignupFailedPostPartialAccountCreation) {
                // Once an account was partly created, cancel or failure ends the flow with
                // ACCOUNT_CONSUMED instead of returning to InitLogin.
                this@LoginStateMachine.transitionTo(LoginSMStateInitParams.TerminateStateInitParams(
                    TERMINATE_REASON_ACCOUNT_CONSUMED))
            }
        }
    }

    /**
     * Final state: on entry it maps the reason code to one presenter callback and handles no
     * events.
     */
    private inner class TerminateLogin :
        BaseAuthState<LoginSMStateInitParams.TerminateStateInitParams>(true,
            TERMINATE_LOGIN_STATE_ID) {
        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // Each reason code maps to its own presenter call and error type; e.g.
            // ACCOUNT_CONSUMED reports ERR_LOGIN_RESET_REQUESTED.
            when (params.terminateReason) {
                TERMINATE_REASON_BACK_PRESSED -> {
                    loginPresenter.loginCanceled(AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
                }
                TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS -> {
                    val authError = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
                    // The account from the terminate params, which is not restored from a parcel.
                    authError.metaData = params.account
                    loginPresenter.loginFailedAccountExists(authError)
                }
                TERMINATE_REASON_ACCOUNT_CONSUMED -> {
                    loginPresenter.loginFailedAccountConsumedForSignup(AuthError(AuthErrorType.ERR_LOGIN_RESET_REQUESTED))
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    /**
     * Called by several states on failure or cancel; InitLogin's enter still subscribes to the
     * flags again and clears the button progress.
     */
    internal fun reInitLogin() {
        // Returns to the initial state without showing the login view again.
        this@LoginStateMachine.transitionTo(LoginSMStateInitParams.InitLoginStateInitParams(true))
    }
}
