/*
 * Runs the login screen before anyone is signed in. The view model's step LiveData picks which
 * fragment sits in the container, and its state drives the navigation icon. Its single-time events
 * make the activity finish, hide the keyboard, start local authentication or the Atlassian login
 * flow, open a URL, or show a blocking update dialog. Results come back two ways: through
 * onActivityResult under the two request codes, and through an SSO token in an intent's data URI;
 * both are passed straight to the view model. The shown step is kept across recreation so that
 * showStep neither replaces a restored fragment nor picks the wrong slide direction.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.tokens.LoginWithSignUp
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.ActivityLoginBinding
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment
import com.brinolix.opsgenie.ui.screens.main.MainActivity.Companion.extractNavigationPayload
import com.brinolix.opsgenie.ui.screens.main.MainActivity.Companion.putNavigationPayload
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.openAppPlayStorePage
import com.brinolix.stategeniebindings.activity.stateGenieActivityRender
import com.brinolix.stategeniebindings.activity.stateGenieEvents
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Hosts the login steps: the view model's step decides which fragment fills the container, and
 * its events start local auth, the Atlassian account flow, browser SSO and the update dialog.
 */
class LoginActivity : BaseActivity(R.layout.activity_login), HasAndroidInjector {

    /**
     * Only the OpenAtlassianOAuth event uses it, and that flow's result comes back in
     * onActivityResult under RQ_ATLASSIAN_OAUTH.
     */
    @Inject
    lateinit var authApi: AuthApi

    /**
     * The viewModels delegate below reads this only when viewModel is first used, so it has to be
     * injected before that first use.
     */
    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * Returned by androidInjector(), so fragments attached to this activity are injected through
     * it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Only logScreen reads it, to record the Login screen.
     */
    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    private val binding: ActivityLoginBinding by ActivityViewBindingDelegate(ActivityLoginBinding::class.java)

    /**
     * Built from viewModelFactory on first access and kept in the activity's ViewModelStore, so
     * the same instance survives a rotation.
     */
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Re-reads the intent on every access.
     */
    val loginExtras: LoginExtras
        get() = intent.run {
            // Extras that are missing read as null, and the switch-account flag as false, which
            // matches the defaults of newIntent.
            LoginExtras(
                forcedCustomer = getParcelableExtra(EXTRA_FORCED_CUSTOMER),
                navigationPayload = extractNavigationPayload(),
                openedFromSwitchAccount = getBooleanExtra(EXTRA_OPENED_FROM_SWITCH_ACCOUNT, false),
                errorMessage = getStringExtra(EXTRA_ERROR_MESSAGE)
            )
        }

    /**
     * What a caller passed through newIntent; forcedCustomer, navigationPayload and errorMessage
     * are null when the caller gave none.
     */
    data class LoginExtras(
        val forcedCustomer: ForcedCustomerInfo?,
        val navigationPayload: NavigationPayload?,
        val openedFromSwitchAccount: Boolean,
        val errorMessage: String?
    )

    /**
     * Step now in the container, or null before the first showStep; onSaveInstanceState saves it
     * and onCreate restores it, so the comparison in showStep still holds after recreation.
     */
    private var shownStep: LoginStep? = null

    /**
     * Both bindings reach viewModel and binding only through lambdas, so neither is read while the
     * activity is being constructed, before injection.
     */
    init {
        stateGenieActivityRender({ viewModel.state() }, { binding }) {
            view { iconNavigation }.setup {
                setOnClickListener { viewModel.onNavigationIconClicked() }
                // A resource id of 0 means no icon: the old image is left as it was and the view
                // goes INVISIBLE, so it keeps its layout space; any other id sets the image and
                // shows it.
                listenTo { navigationIconResId }.update {
                    if (it != 0) setImageResource(it)
                    visibility = if (it != 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
                }
                // A disabled view gets no clicks, so onNavigationIconClicked is not called while
                // this is false.
                listenTo { isIconNavigationEnabled }.update { isEnabled = it }
            }
        }

        // Local authentication reports back under RQ_START_LOCAL_AUTH and the Atlassian flow under
        // RQ_ATLASSIAN_OAUTH, both in onActivityResult. The SSO and forgot-password events both
        // just open their URL with launchUrl.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                LoginEvent.ExitLoginScreen -> finish()
                LoginEvent.HideKeyboard -> KeyboardUtil.hideKeyboard(this@LoginActivity)
                is LoginEvent.StartLocalAuth -> event.localAuthApi.authenticate(
                    Launcher.from(this@LoginActivity), RQ_START_LOCAL_AUTH, AtlassianLocalAuthModule.localAuthPromptInfo
                )
                is LoginEvent.OpenAtlassianOAuth -> authApi.startNewLoginFlow(
                    Launcher.from(this@LoginActivity),
                    event.localAccountId,
                    AuthSignInConfig(null, null, emptyList(), false),
                    LoginWithSignUp(),
                    RQ_ATLASSIAN_OAUTH
                )
                is LoginEvent.OpenSSOUrl -> launchUrl(this@LoginActivity, event.url)
                is LoginEvent.ForgotPassword -> launchUrl(this@LoginActivity, event.url)
                is LoginEvent.ShowUpdateAppDialog -> MaterialDialog(this@LoginActivity).showSafely {
                    title(text = event.message)
                    // OK opens the store page and then finishes this activity, leaving the login
                    // steps.
                    positiveButton(R.string.ok) {
                        openAppPlayStorePage(this@LoginActivity)
                        finish()
                    }
                    // With both flags off, neither back nor a tap outside closes the dialog, so OK
                    // is the only way out.
                    cancelable(false)
                    cancelOnTouchOutside(false)
                }
            }.exhaustive
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, since the fragments restored there read the factory.
        injectUnauthenticated()
        super.onCreate(savedInstanceState)
        // Restored before the step observer is added, so the first step delivered is compared with
        // the one that was on screen.
        shownStep = savedInstanceState?.getParcelable(STATE_SHOWN_STEP)
        // Every step the LiveData delivers goes to showStep, which decides whether the container
        // changes.
        viewModel.step.nonNullObserve(this) { showStep(it) }
        // Only on first creation, so a rotation does not show the same error again.
        if (savedInstanceState == null) {
            loginExtras.errorMessage?.let { geniebar.show(GeniebarMessage.Error(it)) }
        }
        // Browser SSO comes back through the intent; handle one that started this activity too.
        if (savedInstanceState == null) handleSsoToken(intent)
    }

    /**
     * setIntent is not called, so loginExtras keeps reading the intent that started the activity;
     * only the SSO token of the new intent is used.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSsoToken(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would have a null shownStep. showStep would then
        // replace the fragment the manager restored and show it with no animation.
        outState.putParcelable(STATE_SHOWN_STEP, shownStep)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is left entirely to the view model; in this class only ExitLoginScreen and the
        // update dialog's OK finish the activity.
        viewModel.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored here, after super has seen it.
        when (requestCode) {
            RQ_START_LOCAL_AUTH -> viewModel.processLocalAuthResult(resultCode)
            // A null result intent is swapped for an empty one, so MobileKitExtras always gets an
            // Intent.
            RQ_ATLASSIAN_OAUTH -> viewModel.handleOAuthResult(resultCode, MobileKitExtras(data ?: Intent()))
        }
    }

    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.Login)
    }

    /**
     * Replaces the container's fragment when the step changes. A later step slides in from the
     * right, an earlier one from the left.
     */
    private fun showStep(step: LoginStep) {
        // Captured before shownStep is overwritten, because the animation direction compares the
        // old step with the new one.
        val previous = shownStep
        // Skips only when the step is unchanged and the container already holds a fragment. After
        // recreation the manager has restored that fragment, so it is kept rather than rebuilt; if
        // the container is empty, the same step is added again.
        if (previous == step && supportFragmentManager.findFragmentById(R.id.container) != null) return
        shownStep = step
        // Each change builds a new fragment instance; earlier instances are not reused.
        val fragment: Fragment = when (step) {
            LoginStep.EnterEmail -> LoginEnterEmailFragment()
            LoginStep.EnterCustomer -> LoginEnterCustomerFragment()
            LoginStep.ContinueWithAccount -> LoginContinueWithAccountFragment()
            LoginStep.EnterPassword -> LoginEnterPasswordFragment()
            LoginStep.ContinueWithProvider -> LoginContinueWithProviderFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The first step shown has no previous step, so it appears without animation.
        if (previous != null) {
            // When previous compares less than step, the new fragment enters from the right.
            // Otherwise it enters from the left, including the equal case reached when the same
            // step is re-added to an empty container.
            if (previous < step) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left)
            } else {
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_from_right)
            }
        }
        // replace removes whatever the container held, and the step's name becomes the fragment
        // tag.
        transaction.replace(R.id.container, fragment, step.name).commit()
    }

    private fun handleSsoToken(intent: Intent?) {
        // Only a data URI with a token query parameter reaches the view model. For example, the
        // query token=abc passes abc, while an intent with no data or no token is ignored.
        intent?.data?.getQueryParameter(SSO_TOKEN_PARAMETER)?.let { viewModel.onOpsgenieSSOTokenReceived(it) }
    }

    companion object {
        /**
         * The two codes have to differ, since onActivityResult routes results by the request code
         * alone.
         */
        private const val RQ_START_LOCAL_AUTH = 4001
        private const val RQ_ATLASSIAN_OAUTH = 4002
        private const val SSO_TOKEN_PARAMETER = "token"
        private const val STATE_SHOWN_STEP = "shown_step"

        /**
         * newIntent writes these extras and loginExtras reads them with the same keys, so both
         * sides stay matched through these constants.
         */
        private val EXTRA_FORCED_CUSTOMER = generateExtraKey("forced_customer")
        private val EXTRA_OPENED_FROM_SWITCH_ACCOUNT = generateExtraKey("opened_from_switch_account")
        private val EXTRA_ERROR_MESSAGE = generateExtraKey("error_message")

        /**
         * With every default, the intent has no forced customer, a null error message, the
         * switch-account flag false, and no navigation payload.
         */
        fun newIntent(
            context: Context,
            forcedCustomerInformation: ForcedCustomerInfo? = null,
            navigationPayload: NavigationPayload? = null,
            openingFromSwitchAccount: Boolean = false,
            errorMessage: String? = null
        ) = Intent(context, LoginActivity::class.java).apply {
            putExtra(EXTRA_FORCED_CUSTOMER, forcedCustomerInformation)
            putExtra(EXTRA_OPENED_FROM_SWITCH_ACCOUNT, openingFromSwitchAccount)
            putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
            // The payload is added only when one is given; loginExtras reads it back with
            // extractNavigationPayload.
            navigationPayload?.let { putNavigationPayload(it) }
        }
    }
}
