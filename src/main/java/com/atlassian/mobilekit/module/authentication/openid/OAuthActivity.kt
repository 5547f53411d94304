/*
 * Runs the OAuth sign-in as an activity: it checks the state and environment extras, gets an
 * OAuthViewModel through injection and observes the OAuthStep LiveData the view model builds from
 * those values. Each step drives the screen: opening the start URI in a Custom Tab or a browser
 * chooser, showing progress, starting device compliance verification, showing an error, or
 * finishing with a result code (tokens attached on completion). The browser redirect comes back
 * through the companion's start(context, state, code), which relaunches this activity with
 * single-top and clear-top flags so the state and code arrive in onNewIntent. Coming back without
 * a redirect schedules a delayed cancel check on the shared Handler, and a redirect removes any
 * pending check.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Provider
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

class OAuthActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {
    private lateinit var authViewModel: OAuthViewModel
    private lateinit var state: String
    private lateinit var env: AuthEnvironment
    private var baseUri: Uri? = null
    private var optParams: OpenIdOptionalParams? = null
    private var oauthFlowType: OAuthFlowType? = null
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It carries both the delayed observer registration and the cancel check.
     */
    private val handler = Handler()

    /**
     * Set in onStop and read in onStart, so a cancel check runs only when the activity comes back
     * after being stopped. For a stopped single-top activity onNewIntent runs before onStart, so
     * clearing the flag there keeps a redirect from also starting a check.
     */
    private var wasStopped: Boolean = false

    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, so a late
     * emission cannot set a second result or show an error on a dead window.
     */
    private val observer = Observer<OAuthStep> {
        if (!isFinishing && !isDestroyed) {
            processChange(it)
        }
    }
    /**
     * A single Runnable instance, so removeCallbacks in removeCancelCheck can withdraw exactly the
     * pending check.
     */
    private val cancelCheck = Runnable { actionCheckCancel() }

    companion object {
        const val TAG = "OAuthActivity"
        const val CHECK_CANCEL_DELAY = 200L
        /**
         * Used only when the activity is recreated from saved state; the observer is then
         * registered 800 ms late instead of at once.
         */
        const val OBSERVER_DELAY = 800L
        const val KEY_STATE = "KEY_STATE"
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"

        /**
         * With both flags, an existing instance at the top of the task gets the intent in
         * onNewIntent instead of a new instance being stacked.
         */
        private const val FW_FLAGS = Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP

        const val PLAY_STORE_URL: String = "https://play.google.com/store/apps"
        const val PLAY_STORE_PACKAGE: String = "com.android.vending"

        // Reported as the browser package when the URL is launched from an instant app.
        const val INSTANT_APP_BROWSER: String = "instant-app-browser"

        const val COMPLIANCE_VERIFICATION_REQUEST_CODE: Int = 11023

        /**
         * Carries only a fresh state and the environment; no component, base URI, optional params
         * or flow type are set.
         */
        fun createNewTestIntent(
            env: AuthEnvironment
        ) = Intent().apply {
            putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
            putExtra(KEY_ENV, env)
        }

        fun start(
            launcher: Launcher,
            env: AuthEnvironment,
            requestCode: Int,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ) {
            // Each launch gets a new random state, and the caller gets the outcome through
            // requestCode. Optional values left null come back null from getParcelableExtra in
            // onCreate.
            val intent = Intent(launcher.context, OAuthActivity::class.java).apply {
                putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
                putExtra(KEY_ENV, env)
                putExtra(KEY_BASE_URI, baseUri)
                putExtra(KEY_OPT_PARAMS, optParams)
                putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            }
            launcher.launch(intent, requestCode)
        }

        /**
         * Reuses the caller's state instead of generating one. Optional params and flow type are
         * not forwarded, so a newly created instance reads them as null.
         */
        fun forward(context: Context, state: String, env: AuthEnvironment, baseUri: Uri?) {
            val intent = Intent(context, OAuthActivity::class.java)
            intent.putExtra(KEY_STATE, state)
            intent.putExtra(KEY_ENV, env)
            intent.putExtra(KEY_BASE_URI, baseUri)
            intent.flags = FW_FLAGS

            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context,
            state: String,
            code: String
        ) {

            // Delivers the state and code to the running activity through onNewIntent.
            val intent = Intent(context, OAuthActivity::class.java)
            // Only the state and code query parameters of this URI are read, in onNewIntent.
            intent.data = Uri.parse("https://auth.example").buildUpon()
                .appendQueryParameter("state", state).appendQueryParameter("code", code).build()

            intent.flags = FW_FLAGS
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that authViewModel, which the @Inject method assigns, is set
        // before onCreate uses it below.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)

        val state = intent.getStringExtra(KEY_STATE)
        val env = intent.getSerializableExtra(KEY_ENV) as? AuthEnvironment

        // An empty or missing state, or an env extra that is not an AuthEnvironment, ends the
        // activity with 4003 (the code an OAuthCanceled step also sets) before any layout is
        // shown.
        if (state.isNullOrEmpty() || env == null) {
            Sawyer.safe.d(TAG, IllegalStateException("Invalid OAuth State"), "Cannot execute without valid state: $state & env: $env ")
            setResult(4003)
            finish()
            return
        }

        setContentView(R.layout.authtoken_login_wait)
        this.state = state
        this.env = env

        this.baseUri = intent.getParcelableExtra(KEY_BASE_URI)
        this.optParams = intent.getParcelableExtra(KEY_OPT_PARAMS)
        this.oauthFlowType = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)

        // The bundle is null on a first launch; either way the view model restores its state
        // before the observer is attached.
        authViewModel.restoreInstanceState(savedInstanceState)
        // A non-null bundle means the activity was recreated, so observation is deferred by
        // OBSERVER_DELAY.
        setupObserver(savedInstanceState != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        authViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Inject
    internal fun inject(viewModelProvider: Provider<OAuthViewModel>) {
        // The factory is asked only when this activity's ViewModelStore holds no OAuthViewModel
        // yet. After a configuration change the stored instance is returned and the Provider is
        // not called. The unchecked cast holds because OAuthViewModel is the only class requested.
        authViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelProvider.get() as T
                }
            }).get(OAuthViewModel::class)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onStart() {
        super.onStart()
        // Coming back after a stop without a redirect, for example returning from the Custom Tab,
        // triggers a delayed cancel check.
        if (wasStopped) {
            wasStopped = false
            scheduleCancelCheck()
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        wasStopped = false
        // Any pending check is withdrawn first, since a new intent means the flow has reported
        // back.
        removeCancelCheck()
        val data = newIntent.data
        if (data != null) {
            val responseState = data.getQueryParameter("state")
            val responseCode = data.getQueryParameter("code")
            if (responseState != null && responseCode != null) {
                // Don't set result. The processChange will handle the sucess/failure and terminate activity.
                if (authViewModel.updateCodeForState(responseState, responseCode) == null) {
                    setResult(4002)
                    finish()
                }
            } else {
                // Data without both a state and a code is handed to the view model instead of
                // being ignored.
                authViewModel.unexpectedCallback(data)
            }
        } else {
            // Closing the modal (with X) or swipe out will cause resume and NULL in the intent. Thereby we run a delayed cancel check.
            scheduleCancelCheck()
        }
    }

    override fun onUserDismissedDialog() {
        setResult(4002)
        finish()
    }

    /**
     * Only the positive button of the dialog with id "NO_BROWSER_FOUND" does anything; other
     * dialog ids are ignored.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        if (dialogId == "NO_BROWSER_FOUND") {
            launchPlayStore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code is handled. Result codes other than 1190 and 1191 leave the
        // compliance status unchanged.
        if (requestCode == COMPLIANCE_VERIFICATION_REQUEST_CODE) {
            when (resultCode) {
                1190 -> authViewModel.updateComplianceStatus(ComplianceVerificationStatus.SUCCESS)
                1191 -> authViewModel.updateComplianceStatus(ComplianceVerificationStatus.CANCELED)
            }
        }
    }

    private fun setupObserver(withDelay: Boolean) {
        // The view model gets every launch value, so the LiveData it returns reflects this
        // activity's state, env, base URI, flow type and optional params.
        val observable = authViewModel.getOAuthStepLiveData(state, env, baseUri, oauthFlowType, optParams)
        if (withDelay) {
            handler.postDelayed({
                observable.observe(this, observer)
                // Don't check for cancellation if the BrowserChooser is visible.
                if (!isBrowserChooserDialogDisplayed())
                    scheduleCancelCheck()
            }, OBSERVER_DELAY)
        } else {
            observable.observe(this, observer)
        }
    }

    private fun scheduleCancelCheck() {
        handler.postDelayed(cancelCheck, CHECK_CANCEL_DELAY)
    }

    private fun removeCancelCheck() {
        handler.removeCallbacks(cancelCheck)
    }

    private fun processChange(oAuthStep: OAuthStep) {
        // OAuthAppTrustStarted is matched without "is", so it is compared by equality as a single
        // object, while the other branches test types.
        when (oAuthStep) {
            is OAuthErrorOccurred -> {
                hideProgress()
                showError(oAuthStep.error)
            }
            is OAuthCanceled -> {
                setResult(4003)
                finish()
            }
            is OAuthStart -> {
                val launchUri = oAuthStep.startUri
                // The view model records the start URI and code verifier before the browser opens,
                // so they are in place when the redirect arrives.
                actionOAuthStarted(launchUri, oAuthStep.codeVerifier)
                launchCustomTabs(launchUri, oAuthStep.deviceBrowsers)
            }
            is OAuthFetchingTokens,
            OAuthAppTrustStarted -> {
                showProgress()
            }
            is OAuthStartComplianceVerification -> {
                startComplianceVerification(
                    oAuthStep.accountId,
                    oAuthStep.devicePolicyEnv,
                    oAuthStep.authHeaders,
                    oAuthStep.deviceComplianceModuleApi
                )
            }
            is OAuthComplete -> {
                hideProgress()
                val data = Intent()
                // Tokens go back under "KEY_EXTRAS_OAUTH_TOKENS" with result 4001.
                data.putExtra("KEY_EXTRAS_OAUTH_TOKENS", oAuthStep.tokens)
                setResult(4001, data)
                finish()
            }
            is OAuthNoOp -> {
                // No OP
            }
        }
    }

    private fun showProgress() {
        toggleLoading(R.string.authtoken_loading, true)
    }

    private fun hideProgress() {
        toggleLoading(R.string.authtoken_loading, false)
    }

    private fun actionOAuthStarted(uri: Uri, codeVerifier: String) {
        authViewModel.oauthStarted(uri, codeVerifier)
    }

    private fun actionCheckCancel() {
        authViewModel.checkIfOAuthCanceled()
    }

    private fun actionNoBrowserFound() {
        authViewModel.noBrowserFound()
    }

    private fun startComplianceVerification(
        accountId: String,
        devicePolicyEnv: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>,
        deviceComplianceModuleApi: DeviceComplianceModuleApi
    ) {
        // A false return means verification could not start and is reported as a failure. On true,
        // the status becomes STARTED and the outcome arrives later in onActivityResult under
        // COMPLIANCE_VERIFICATION_REQUEST_CODE.
        val result = deviceComplianceModuleApi.verifyCompliance(
            Launcher.from(this),
            accountId,
            COMPLIANCE_VERIFICATION_REQUEST_CODE,
            devicePolicyEnv,
            authHeaders
        )

        if (!result) {
            authViewModel.complianceFailed()
        } else {
            authViewModel.updateComplianceStatus(ComplianceVerificationStatus.STARTED)
        }
    }

    private fun launchCustomTabs(startUrl: Uri, deviceBrowsers: DeviceBrowsers) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(resources.getColor(AtlaskitR.color.B400))
            .setStartAnimations(
                this,
                AtlaskitR.anim.ak_slide_in_right,
                AtlaskitR.anim.ak_slide_out_left
            )
            .setExitAnimations(
                this,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .setCloseButtonIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.authtoken_custom_tabs_arrow_back_white_24dp
                )
            )
            .setInstantAppsEnabled(true)
            .setShowTitle(true)
            .build()

        val defaultBrowserPackage: String? = deviceBrowsers.defaultBrowserPackage
        // In an instant app no package is pinned, and success or failure is reported under the
        // INSTANT_APP_BROWSER label instead of a real package.
        if (authViewModel.isInstantApp()) {
            try {
                customTabsIntent.launchUrl(this, startUrl)
                browserLaunched(INSTANT_APP_BROWSER)
            } catch (e: ActivityNotFoundException) {
                Sawyer.safe.d(TAG, "Activity not found", e)
                authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
            } catch (e: SecurityException) {
                Sawyer.safe.d(TAG, "Forbidden to launch activity", e)
                authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
            }
        } else {
            if (defaultBrowserPackage != null) {
                try {
                    // The intent is pinned to the default browser. If that browser cannot be
                    // started, either ActivityNotFoundException or SecurityException reports it to
                    // the view model as unsupported.
                    customTabsIntent.intent.setPackage(defaultBrowserPackage)
                    customTabsIntent.launchUrl(this, startUrl)
                    browserLaunched(defaultBrowserPackage)
                } catch (e: ActivityNotFoundException) {
                    Sawyer.safe.d(TAG, "Activity not found", e)
                    authViewModel.unsupportedBrowserFound(defaultBrowserPackage)
                } catch (e: SecurityException) {
                    Sawyer.safe.d(TAG, "Forbidden to launch activity", e)
                    authViewModel.unsupportedBrowserFound(defaultBrowserPackage)
                }
            } else {
                // No default browser but there are other browsers, show the browser chooser dialog.
                if (deviceBrowsers.allBrowsers.isNotEmpty()) {
                    // The chooser gets the intent with its data already set. showNow commits at
                    // once, so isBrowserChooserDialogDisplayed can find the dialog by tag straight
                    // afterwards.
                    customTabsIntent.intent.data = startUrl
                    BrowserChooserDialog.newInstance(
                        ArrayList(deviceBrowsers.allBrowsers.map { it.resolveInfo }),
                        customTabsIntent.intent
                    ).showNow(supportFragmentManager, "BrowserChooserDialog")
                } else {
                    // No browsers on the device.
                    actionNoBrowserFound()
                }
            }
        }
    }

    /**
     * The tag must match the one passed to showNow; a fragment that is missing or not visible
     * yields false.
     */
    private fun isBrowserChooserDialogDisplayed() = supportFragmentManager.findFragmentByTag("BrowserChooserDialog")?.isVisible == true

    // Callback from the BrowserChooser fired when the user dismisses the chooser.
    override fun dialogCanceled() {
        setResult(4003)
        finish()
    }

    override fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String) {
        // With a single browser in the list, the view model treats the unsupported browser as a
        // dead end. With several, the event is tracked and a toast naming appLabel is shown, and
        // no step is forced here.
        if (browsersList.size == 1) {
            authViewModel.unsupportedBrowserFound(packageName)
        } else {
            // Multiple browsers, track event and show toast
            authViewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(
                this,
                getString(R.string.authtoken_login_unsupported_browser_toast_message, appLabel),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        authViewModel.browserLaunched(packageName)
    }

    private fun launchPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(PLAY_STORE_URL)
        intent.setPackage(PLAY_STORE_PACKAGE)
        try {
            // A copy of the intent is started. If no store app handles it, the failure is logged
            // and a toast is shown instead of crashing.
            startActivity(Intent(intent))
        } catch (ae: ActivityNotFoundException) {
            Sawyer.safe.e(TAG, ae, "PlayStore Not found")
            Toast.makeText(this, getString(R.string.authtoken_login_no_play_store_app), Toast.LENGTH_LONG)
                .show()
        }
    }
}
