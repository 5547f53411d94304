/*
 * Hosts the login and sign-up flow and turns each state the view model emits into screen changes.
 * onCreate injects dependencies, which creates the LoginViewModel through the injected factory. It
 * then reads the local account id and sign-in config from the launching intent and observes the
 * flow data the view model returns for them. Each LoginStep goes through processChange, which can
 * update the InitLoginFragment, launch OAuth, social or native sign-up flows, toggle loading, show
 * errors, or finish with a result. Results tagged with this class's request codes go back to the
 * view model in onActivityResult, and helpCta is told about new-screen, cancel, success and
 * error-acknowledged events.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthAppearance
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.di.ProductLogo
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.fragment.isSurfaceDuo
import com.atlassian.mobilekit.module.authentication.help.HelpCallToAction
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.login.ContinueWithSocialOption
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.Initial
import com.atlassian.mobilekit.module.authentication.repository.login.LoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.ShowAuthMethods
import com.atlassian.mobilekit.module.authentication.repository.login.ShowDevSettings
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartLogin
import com.atlassian.mobilekit.module.authentication.repository.login.StartSignUp
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

/**
 * Activity that drives the login and sign-up flow, rendering each [LoginStep]
 * emitted by the [LoginViewModel].
 */
@Suppress("TooManyFunctions")
open class LoginView : AbsAuthView(), InitLoginFragment.InitLoginFragmentParent {
    /**
     * Drawable or resource id set by the injector through the ProductLogo-qualified setter. It
     * stays 0 until injection runs and is handed to the fragment through getProductLogo.
     */
    @set:Inject
    @setparam:ProductLogo
    internal var productLogo: Int = 0

    /**
     * Onboarding frames supplied by injection and returned unchanged from getOnBoardingFrames.
     */
    @Inject
    internal lateinit var valuePropAssets: List<OnBoardingFrame>

    @Inject
    internal lateinit var helpCallToActionFactory: HelpCallToActionFactory
    /**
     * Lazy, so the factory is only used after injection has filled helpCallToActionFactory. The
     * instance is built once, against this activity's supportFragmentManager, on first use.
     */
    private val helpCta: HelpCallToAction by lazy {
        helpCallToActionFactory.build(supportFragmentManager)
    }

    /**
     * Assigned by inject(factory) during injection. Every later call in this class assumes
     * injection has already run.
     */
    internal lateinit var viewModel: LoginViewModel
    /**
     * Copied from the KEY_LOCAL_ACCOUNT_ID extra in onCreate. It is forwarded to the view model
     * and to the sign-up intent.
     */
    internal var requestId: String? = null

    /**
     * Method injection: the injector calls this with the factory. ViewModelProvider scoped to this
     * activity returns the same LoginViewModel across configuration changes, so flow state
     * survives rotation.
     */
    @Inject
    open fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun inject() {
        DiInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected fields and viewModel are set before the
        // framework restores any saved fragments that may call back into this activity.
        inject()
        if (isSurfaceDuo()) {
            // On dual-screen devices the window content is laid out edge to edge instead of being
            // inset by the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)
        // A launch without the local account id extra fails at once with IllegalArgumentException.
        intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")?.also { localAccountId ->
            requestId = localAccountId
        } ?: throw IllegalArgumentException("localId Intent is null")
        if (requestId == null) {
            finish()
            return
        }
        setupViewModel(savedInstanceState)
    }

    /**
     * Open so subclasses can change how the view model is wired to the screen.
     */
    protected open fun setupViewModel(savedInstanceState: Bundle?) {
        loadView(savedInstanceState, intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE))
        // A null bundle means a first launch rather than a recreation, so the new-screen help
        // event fires once per login screen.
        if (savedInstanceState == null) {
            helpCta.onNewLoginScreen()
        }
        // Back presses are handed to the view model, which decides the next step, instead of the
        // default finish.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }
    }

    private fun loadView(savedInstanceState: Bundle?, oauthFlowType: OAuthFlowType?) {
        // Saved state is restored before getFlowData subscribes, so the first emitted step
        // reflects the restored flow. The observer is tied to this activity's lifecycle.
        viewModel.restoreInstanceState(savedInstanceState)
        viewModel.getFlowData(
            requestId = requestId!!,
            signInConfig = getSignInConfig(),
            oauthLoginData = OAuthLoginData(oauthFlowType = oauthFlowType)
        ).observe(this, ::processChange)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its flow state into the same bundle it reads back in loadView.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Dispatch is by request code; result codes for any other request code are ignored here.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SIGNUP_REQUEST_ID -> {
                viewModel.handleSignUpResult(resultCode, data)
                // Besides being handed to the view model, a sign-up result of 1003 is also
                // reported to helpCta as a cancelled login.
                if (resultCode == 1003) {
                    helpCta.onLoginCancelled()
                }
            }
            OAUTH_LOGIN_REQUEST_ID,
            SOCIAL_LOGIN_REQUEST_ID
            -> {
                viewModel.handleOAuthResult(resultCode, data)
                // OAuth and social logins share one handler. RESULT_CANCELED or 4003 counts as a
                // cancellation for helpCta.
                if (resultCode == Activity.RESULT_CANCELED ||
                    resultCode == 4003
                ) {
                    helpCta.onLoginCancelled()
                }
            }
        }
    }

    /**
     * A required extra: a missing config throws. It is read again on each call instead of being
     * cached.
     */
    private fun getSignInConfig(): AuthSignInConfig =
        intent.getParcelableExtra<AuthSignInConfig>(KEY_SIGN_IN_CONFIG)
            ?: throw IllegalArgumentException("signInConfig Intent is null")

    @Suppress("LongMethod", "ComplexMethod")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal open fun processChange(step: LoginStep) {
        // Steps that arrive after finish() or during destruction are dropped, so no fragment
        // transactions or launches happen on a dying activity.
        if (!isFinishing && !isDestroyed) {
            // Runs for every step, so the dev icon appears once the network flag is true, even
            // when the fragment already exists.
            setUIForDevSettingsIfRequired(isInAtlassianNetwork = step.isInAtlassianNetwork)
            when (val status = step.status) {
                is Initial -> showInitLoginView(
                    status.forceDialogMessage,
                    status.signUpCurrentStatus,
                    step.isInAtlassianNetwork
                )
                is StartLogin -> startOAuthLogin(step.authTokenModuleApi, status.oauthLoginData)
                is StartSignUp -> startNativeSignUp(status.selectedDomain, status.authToken, status.fromLogin)
                is ShowDevSettings -> showDevSettings(status.selectedEnvironment)
                is LoadSitesAndProfile -> toggleLoading(R.string.auth_loading, true)
                is ShowError -> {
                    // Loading is cleared before the error is shown, so the spinner does not stay
                    // over the error.
                    toggleLoading(R.string.auth_loading, false)
                    showError(status.productName, status.errorType)
                }
                is FlowCompleted -> {
                    // Loading is cleared first, then the result is set and the activity finishes.
                    toggleLoading(R.string.auth_loading, false)
                    finishLogin(status.resultCode, status.accountLocalId, status.accountRemoteId)
                }
                is ShowAuthMethods -> showAuthMethods(status.authMethods, status.isSignUp)
                is ContinueWithSocialOption -> continueWithSocialOption(
                    step.authTokenModuleApi,
                    status.status,
                    status.environment
                )
                else -> {}
            }
        }
    }

    private fun showInitLoginView(
        forcedDialogMessage: String?,
        signupEnabledCurrentStatus: Boolean,
        isInAtlassianNetwork: Boolean
    ) {
        // Adds the fragment only when none with the tag exists. A repeated Initial step, or a
        // recreation where the fragment was restored, does not stack a second copy or repeat the
        // forced dialog.
        if (getInitialFragmentIfPresent() == null) {
            val initLoginFragment = InitLoginFragment.newInstance(
                isDualScreen = isSurfaceDuo(),
                authAppearance = getSignInConfig().authAppearance ?: AuthAppearance(),
                signupEnabledCurrentStatus = signupEnabledCurrentStatus
            )
            // The new fragment is passed in directly because commit() is asynchronous, so a lookup
            // by tag would not find it yet.
            setUIForDevSettingsIfRequired(initLoginFragment, isInAtlassianNetwork)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, initLoginFragment, "InitLoginFragment")
                .commit()
            if (forcedDialogMessage != null) {
                showErrorAlert(getString(R.string.auth_log_in), forcedDialogMessage)
            }
        }
    }

    /**
     * This only turns the dev icon on; a false flag leaves the current visibility as it is.
     */
    private fun setUIForDevSettingsIfRequired(
        initLoginFragment: InitLoginFragment? = null,
        isInAtlassianNetwork: Boolean
    ) {
        (initLoginFragment ?: getInitialFragmentIfPresent())?.run {
            if (isInAtlassianNetwork) {
                setDevIconVisibility(isEnvOptionsVisible = true)
            }
        }
    }

    /**
     * The tag must match the one used when the fragment is added in showInitLoginView.
     */
    private fun getInitialFragmentIfPresent(): InitLoginFragment? {
        return supportFragmentManager
            .findFragmentByTag("InitLoginFragment") as? InitLoginFragment
    }

    /**
     * Requires oauthLoginData.env to be set, or the !! throws. The result comes back under
     * OAUTH_LOGIN_REQUEST_ID, and loginStarted tells the view model the launch has happened.
     */
    private fun startOAuthLogin(remote: AuthTokenModuleApi, oauthLoginData: OAuthLoginData) {
        remote.startOAuth(
            launcher = Launcher.from(this),
            authEnvironment = oauthLoginData.env!!,
            requestCode = OAUTH_LOGIN_REQUEST_ID,
            oauthFlowType = oauthLoginData.oauthFlowType,
            baseUri = oauthLoginData.baseUri,
            optionalParams = oauthLoginData.optParams
        )
        viewModel.loginStarted()
    }

    private fun startNativeSignUp(
        selectedDomain: DomainEntry,
        authToken: AuthToken? = null,
        fromLogin: Boolean
    ) {
        // The sign-up screen reuses this activity's requestId. Its result comes back under
        // SIGNUP_REQUEST_ID, and signUpStarted then reports the launch to the view model.
        startActivityForResult(
            SignUpView.createNewIntent(
                context = this,
                localAccountId = requestId!!,
                domain = selectedDomain,
                accountType = AuthAccountType.OAUTH,
                authToken = authToken,
                fromLogin = fromLogin
            ),
            SIGNUP_REQUEST_ID
        )
        viewModel.signUpStarted()
    }

    private fun continueWithSocialOption(
        authTokenModuleApi: AuthTokenModuleApi,
        socialOption: OAuthSocialOption,
        environment: AuthEnvironment
    ) {
        // The result of the social login arrives under SOCIAL_LOGIN_REQUEST_ID and is handled the
        // same way as an OAuth result.
        authTokenModuleApi.continueWith(
            Launcher.from(this),
            socialOption,
            environment,
            SOCIAL_LOGIN_REQUEST_ID
        )
        viewModel.socialFlowStarted()
    }

    private fun showDevSettings(selectedEnvironment: AuthEnvironment) {
        // If the fragment is absent nothing is shown, but the view model is still told the
        // settings were displayed.
        getInitialFragmentIfPresent()?.showDevSettings(selectedEnvironment)
        viewModel.devSettingsDisplayed()
    }

    private fun finishLogin(resultCode: Int, localId: String?, remoteId: String?) {
        // Both ids go into the result intent even when null. helpCta records a success only when a
        // remote id exists.
        val data = Intent().apply {
            if (remoteId != null) {
                helpCta.onLoginSuccess()
            }
            putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
            putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        }
        setResult(resultCode, data)
        finish()
    }

    private fun showAuthMethods(authMethods: List<OAuthSocialOption>, isSignUp: Boolean) {
        getInitialFragmentIfPresent()?.showAuthMethodBottomSheet(authMethods, isSignUp)
    }

    companion object {
        private const val TAG = "LoginView"
        /**
         * These request codes are what onActivityResult switches on to pick the sign-up or OAuth
         * result handler.
         */
        const val SIGNUP_REQUEST_ID = 1001
        const val OAUTH_LOGIN_REQUEST_ID = 5002
        const val SOCIAL_LOGIN_REQUEST_ID = 5003
        private const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_SIGN_IN_CONFIG = "KEY_SIGN_IN_CONFIG"

        /**
         * @param context the calling [Context]
         * @param localAccountId the account to login
         * @param config the [AuthSignInConfig] configuration for the view
         * @param oauthFlowType the possible [OAuthFlowType] to bypass the default login flow for oAuth
         * @return The [Intent] to show the screen
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            config: AuthSignInConfig,
            oauthFlowType: OAuthFlowType?
        ): Intent {
            // The oauthFlowType may be null; loadView then passes null into OAuthLoginData.
            return Intent(context, LoginView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_SIGN_IN_CONFIG, config)
                putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            }
        }

        /**
         * Creates a new [Intent] which shows this view with a provided config which contains
         * custom AuthAppearance
         * @param localAccountId the account to login
         * @param config the [AuthSignInConfig] configuration for the view
         * @return The [Intent] to show the screen
         */
        @JvmStatic
        fun createNewTestIntent(localAccountId: String, config: AuthSignInConfig): Intent {
            // The intent has no target component and no flow-type extra, so the activity reads a
            // null OAuthFlowType.
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_SIGN_IN_CONFIG, config)
            }
        }
    }

    /**
     * The InitLoginFragment parent callbacks below send fragment events to the view model, which
     * answers by emitting a new LoginStep.
     */
    override fun onLoginClicked() {
        viewModel.loginButtonClicked()
    }

    override fun onDevSettingsClicked() {
        viewModel.devSettingsButtonClicked()
    }

    override fun onSignUpClicked() {
        viewModel.signUpButtonClicked()
    }

    /**
     * Returns the injected value, which is 0 if injection has not run.
     */
    override fun getProductLogo(): Int {
        return productLogo
    }

    override fun getOnBoardingFrames(): List<OnBoardingFrame> {
        return valuePropAssets
    }

    override fun onAuthMethodsDismissed() {
        viewModel.authMethodDismissed()
    }

    override fun onAuthMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption) {
        viewModel.authMethodSelected(isSignUp, authMethodOption)
    }

    override fun onUserInteraction(userInteractionType: UserInteractionType) {
        viewModel.onUserInteraction(userInteractionType)
    }

    override fun onEnvOptionSelected(authEnvironment: AuthEnvironment) {
        viewModel.envOptionSelected(authEnvironment)
    }

    /**
     * The view model and helpCta both record the acknowledgement, in that order.
     */
    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
        helpCta.onErrorAcknowledged()
    }

    /**
     * The view model decides which operation to repeat; this only sends the request on.
     */
    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }
}
