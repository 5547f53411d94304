/*
 * Shows the app's launch screen and turns each command from SplashViewModel into a UI action:
 * finishing, starting a local-auth prompt, or showing a retry or update dialog the user cannot
 * dismiss. onCreate injects dependencies first. It then chooses between the Splash theme, for a
 * change-account launch, and the system splash screen held on screen. Only after that does it call
 * super and start observing. The local-auth outcome returns through onActivityResult under
 * RQ_START_LOCAL_AUTH and is passed to the view model. newIntent writes the extras that
 * splashExtras later reads back for injection.
 */
package com.brinolix.opsgenie.ui.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.afollestad.materialdialogs.MaterialDialog
import com.atlassian.mobilekit.idcore.Launcher
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.util.openAppPlayStorePage
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.wasLaunchedFromRecents
import javax.inject.Inject

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: SplashViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the viewModels factory lambda reads the lateinit
        // viewModelFactory, and touching viewModel before injection would throw.
        injectUnauthenticated()
        overridePendingTransition(R.anim.fade_in, R.anim.hold)

        // Clear the extras when launched from recents.
        if (wasLaunchedFromRecents()) intent?.replaceExtras(Bundle())

        // Theme and splash setup must happen before super.onCreate. A change-account launch gets
        // the Splash theme and skips the system splash screen.
        if (extractOpenedForChangingAccount(intent)) {
            setTheme(R.style.Splash)
        } else {
            val splashScreen = installSplashScreen()
            // Returning true on every check keeps the system splash drawn in place of this
            // activity's layout while it is shown.
            splashScreen.setKeepOnScreenCondition { true }
        }

        super.onCreate(savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Each branch either ends the activity, starts local authentication, or shows a blocking
        // dialog.
        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                SplashViewModel.Command.Finish -> finish()

                is SplashViewModel.Command.StartLocalAuth -> command.localAuthApi.run {
                    // The prompt's outcome comes back through onActivityResult tagged with
                    // RQ_START_LOCAL_AUTH, which is how it reaches the view model.
                    authenticate(
                        launcher = Launcher.from(this@SplashActivity),
                        requestCode = RQ_START_LOCAL_AUTH,
                        promptInfo = AtlassianLocalAuthModule.localAuthPromptInfo
                    )
                }

                is SplashViewModel.Command.ShowRetryDialog -> showRetryDialog(
                    message = command.message,
                    onRetry = command.onRetry,
                    onCancel = command.onCancel
                )
                is SplashViewModel.Command.ShowUpdateAppDialog -> showUpdateAppDialog(
                    message = command.message
                )
            }
        }
    }

    override fun logScreen() {
        ErrorEventLogger.recordScreen(AnalyticScreenType.Splash.screenName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are ignored here. Only the local-auth resultCode is
        // forwarded so the view model can decide the next command.
        if (requestCode == RQ_START_LOCAL_AUTH) {
            viewModel.processLocalAuthResult(resultCode)
        }
    }

    private fun showRetryDialog(message: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        // With cancelable and outside-touch cancel both off, the dialog closes only through RETRY
        // or cancel, so one of the view model's callbacks runs.
        MaterialDialog(this).showSafely {
            title(text = message)
            positiveButton(text = "RETRY") {
                onRetry()
            }
            negativeButton(R.string.dialog_cancel) {
                onCancel()
            }
            cancelable(false)
            cancelOnTouchOutside(false)
        }
    }

    private fun showUpdateAppDialog(message: String) {
        // OK is the only way out: it opens the store page and finishes this activity, so the user
        // cannot continue past this screen.
        MaterialDialog(this).showSafely {
            title(text = message)
            positiveButton(R.string.ok) {
                openAppPlayStorePage(this@SplashActivity)
                finish()
            }
            cancelable(false)
            cancelOnTouchOutside(false)
        }
    }

    /**
     * Rebuilt from the current intent on every read. navigationPayload is read through
     * MainActivity's companion scope, matching how newIntent stores it.
     */
    val splashExtras: SplashExtras
        get() = intent.run {
            SplashExtras(
                account = extractAccount(this),
                openedForChangingAccount = extractOpenedForChangingAccount(this),
                navigationPayload = MainActivity.run { extractNavigationPayload() }
            )
        }

    /**
     * account is null when newIntent was given none; openedForChangingAccount falls back to false
     * when the extra is absent.
     */
    data class SplashExtras(
        val account: Account?,
        val openedForChangingAccount: Boolean,
        val navigationPayload: NavigationPayload?
    )

    companion object {

        /**
         * authenticate and onActivityResult must share this value, or the auth result would not be
         * routed to the view model.
         */
        private const val RQ_START_LOCAL_AUTH = 4000

        private val EXTRA_ACCOUNT = generateExtraKey("account")
        private val EXTRA_OPENED_FOR_CHANGING_ACCOUNT = generateExtraKey("opened_for_changing_account")

        /**
         * Account and the change-account flag are always written, even as null or false.
         * navigationPayload is added only when non-null, via MainActivity's companion.
         */
        fun newIntent(
            context: Context,
            account: Account? = null,
            navigationPayload: NavigationPayload? = null,
            openedForChangingAccount: Boolean = false
        ) = Intent(context, SplashActivity::class.java).apply {
            putExtra(EXTRA_ACCOUNT, account)
            putExtra(EXTRA_OPENED_FOR_CHANGING_ACCOUNT, openedForChangingAccount)
            navigationPayload?.let { MainActivity.run { putNavigationPayload(it) } }
        }

        /**
         * Returns null when the extra is missing or was stored as null.
         */
        fun extractAccount(intent: Intent) = intent.getParcelableExtra<Account?>(EXTRA_ACCOUNT)

        /**
         * A launch without this extra reads false, so it takes the system splash path.
         */
        fun extractOpenedForChangingAccount(intent: Intent) = intent.getBooleanExtra(EXTRA_OPENED_FOR_CHANGING_ACCOUNT, false)
    }
}
