package com.atlassian.mobilekit.module.managebrowser.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionCanceled
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionErrorOccurred
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionNoOp
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStarted
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStep
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel

import java.io.Serializable
import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

class ManageBrowserSessionActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {
    private lateinit var authEnvironment: AuthEnvironment
    private var liveData: LiveData<ManageBrowserSessionStep>? = null
    private var wasStopped: Boolean = false

    @VisibleForTesting
    internal lateinit var requestId: String
    private lateinit var viewModel: ManageBrowserSessionViewModel
    private val observer = Observer<ManageBrowserSessionStep> {
        // Steps that arrive while the activity is finishing or destroyed are dropped.
        if (!isFinishing && !isDestroyed) {
            processChange(it)
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable is posted each time. Handler does not merge posts, so two schedules run
     * the check twice.
     */
    private val cancelCheck = Runnable {
        viewModel.checkManageBrowserFlowCanceled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DiInjector.inject(this)
        setContentView(R.layout.authtoken_login_wait)

        // This throws if the KEY_ENV extra is missing or not an AuthEnvironment. Both start() and
        // createNewTestIntent put it.
        authEnvironment = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment

        /*
        The requestId for a ManageBrowserSession that can be in progress is persisted in the
        activity's saveInstanceState. If this is available, it is retrieved here.
         */
        requestId = if (savedInstanceState != null) {
            // This is reusing a pending session. The requestId with the tracking ID is retrieved.
            savedInstanceState.getString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, null)!!
        } else {
            // No pending session was found. A new one is created.
            UUID.randomUUID().toString()
        }

        // The view model is assigned in inject(), so DiInjector.inject must run before this.
        // requestId and authEnvironment must also be set before setupObserver reads them.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(savedInstanceState != null)
    }

    @Suppress("UNCHECKED_CAST")
    @Inject
    internal fun inject(viewModelProvider: Provider<ManageBrowserSessionViewModel>) {
        // The factory ignores modelClass and always returns the injected instance.
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so after a
        // configuration change the existing view model is returned and the provider is not
        // consulted again.
        this.viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelProvider.get() as T
            }
        }).get(ManageBrowserSessionViewModel::class)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onUserDismissedDialog() {
        finish()
    }

    override fun onStart() {
        super.onStart()

        // wasStopped is set only in onStop, so the first onStart after onCreate schedules nothing.
        // Only a return after being stopped, for example from the custom tab, triggers a cancel
        // check.
        if (wasStopped) {
            wasStopped = false

            /*
            The current use case is for managing/updating not reusing a browser session.
             The user may still be in the managing flow (which may have been closed for any reason).
             This helps to find out if the managing flow is canceled by the user.
            */
            scheduleCancelCheck()
        }
    }

    private fun setupObserver(isReusableSession: Boolean) {
        liveData = viewModel.getManageBrowserSessionData(requestId, authEnvironment)
        if (isReusableSession) {
            /*
            This is to ensure that we setup the observer only after the channel for this request
            ID is set again by the view model above and after the instance is restored for that
            live data in viewModel.restoreInstanceState(savedInstanceState);
             */
            handler.postDelayed(
                {
                    // On a restored session, observation waits OBSERVER_DELAY (800 ms) after
                    // onCreate instead of starting at once.
                    liveData?.observe(this, observer)

                    /*
                    Once the Observer is set up, a cancel check is scheduled in case the
                    BrowserChooserDialog isn't visible. This ensures that if one of the sources
                    for the cancel check is missed, there is still a callback for the activity
                    to conclude what to do as the final resort.
                     */
                    if (!isBrowserChooserDialogDisplayed()) {
                        scheduleCancelCheck()
                    }
                },
                OBSERVER_DELAY
            )
        } else {
            liveData?.observe(this, observer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // On recreation, onCreate reads this key with `!!`, so any non-null saved state must carry
        // it. Keeping the same requestId lets the restored view model pick up the pending session.
        outState.putString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, requestId)

        viewModel.onSaveInstanceState(outState)
    }

    private fun processChange(result: ManageBrowserSessionStep) {
        when (result) {
            is ManageBrowserSessionStarted -> {
                // The view model is told the flow started before any browser or chooser is opened.
                viewModel.manageBrowserFlowStarted()
                launchCustomTabs(result.baseUri, result.forcePackageName, result.browsersList)
            }
            ManageBrowserSessionCanceled -> {
                finish()
            }
            is ManageBrowserSessionErrorOccurred -> {
                showError(result.error)
            }
            ManageBrowserSessionNoOp -> {
                /*
                Do-nothing: when the result of the
                ManageBrowserSession is not yet available.
                */
            }
        }
    }

    override fun dialogCanceled() {
        // user didn't want to continue via a custom tab dialog
        finish()
    }

    override fun unsupportedBrowserFound(
        browsersList: ArrayList<ResolveInfo>,
        appLabel: CharSequence,
        packageName: String
    ) {
        /*
        Only one solution found, remove the chooser and open it.
        No toast to avoid flashing:
        - too many apps installed -> list of browsers to choose (accounts view),
        - 1 supported browser (chrome) and 1 unsupported -> chrome should be used.
        -> There's a risk for the toast to:
        - be displayed before the chooser opens because the choiceModalDialog is asynchronous,
        therefore too early
        - interfere with the signup flow and make the browserLaunched tracking not reliable.
        */
        if (browsersList.size == 1) {
            viewModel.unsupportedBrowserFound(packageName)
        } else {
            viewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(
                this,
                getString(
                    R.string.authtoken_login_unsupported_browser_toast_message, appLabel
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        viewModel.browserLaunched(packageName)
    }

    private fun scheduleCancelCheck() {
        handler.postDelayed(
            cancelCheck,
            CHECK_CANCEL_DELAY
        )
    }

    private fun launchCustomTabs(
        baseUri: Uri,
        forcedPackageName: String?,
        browsersList: ArrayList<ResolveInfo>
    ) {
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, com.atlassian.mobilekit.module.atlaskit.R.color.B400))
            .build()
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .setStartAnimations(
                this,
                com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_in_right,
                com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_out_left
            )
            .setExitAnimations(
                this,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .setCloseButtonIcon(
                BitmapFactory.decodeResource(
                    resources,
                    com.atlassian.mobilekit.module.atlaskit.R.drawable.ic_close
                )
            )
            .setInstantAppsEnabled(true)
            .setShowTitle(true)
            .build()

        if (forcedPackageName != null) {
            try {
                // A forced package bypasses the chooser. browserLaunched is reported only if
                // launchUrl returns without throwing.
                customTabsIntent.intent.setPackage(forcedPackageName)
                customTabsIntent.launchUrl(this, baseUri)
                browserLaunched(forcedPackageName)
            } catch (e: ActivityNotFoundException) {
                // Both a missing activity and a refused launch are reported to the view model as
                // an unsupported browser.
                Sawyer.safe.d(TAG, "Activity not found", e)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            } catch (e: SecurityException) {
                Sawyer.safe.d(TAG, "Forbidden to launch activity", e)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            }
        } else if (browsersList.isNotEmpty()) {
            // The URI goes on the intent so whichever browser the dialog starts opens baseUri.
            customTabsIntent.intent.data = baseUri
            // showNow commits the fragment synchronously, so isBrowserChooserDialogDisplayed can
            // find it by tag right away. The tag must match the one used there.
            BrowserChooserDialog.newInstance(
                browsersList,
                customTabsIntent.intent
            ).showNow(
                supportFragmentManager,
                "BrowserChooserDialog"
            )
        } else {
            // No forced package and an empty list mean no browser can open the URI.
            viewModel.noBrowserFound()
        }
    }

    private fun isBrowserChooserDialogDisplayed(): Boolean {
        val browserChooserDialogFragment = supportFragmentManager.findFragmentByTag(
            "BrowserChooserDialog"
        )
        // A dialog fragment that is added but not visible counts as not displayed.
        return browserChooserDialogFragment != null && browserChooserDialogFragment.isVisible
    }

    companion object {

        const val KEY_ENV = "KEY_ENV"

        /**
        The request ID found in the saveInstanceState of the
        activity. Represents the browser session that can be reused because there was a previous
        cancelation for one or another reason related to the corresponding activity's lifecycle.
        */
        private const val KEY_MANAGE_BROWSER_SESSION_REQUEST_ID =
            "KEY_MANAGE_BROWSER_SESSION_REQUEST_ID"

        /**
         * Both delays are in milliseconds for Handler.postDelayed.
         */
        const val OBSERVER_DELAY: Long = 800
        const val CHECK_CANCEL_DELAY: Long = 200

        private const val TAG = "ManageBrowserSessionActivity"

        @RestrictTo(RestrictTo.Scope.TESTS)
        fun createNewTestIntent(env: AuthEnvironment): Intent {
            val newIntent = Intent()
            // The cast selects the Serializable overload of putExtra. AuthEnvironment must be
            // Serializable, or this throws.
            newIntent.putExtra(KEY_ENV, env as Serializable)
            return newIntent
        }

        fun start(context: Context, env: AuthEnvironment) {
            val startIntent = Intent(context, ManageBrowserSessionActivity::class.java)
            startIntent.putExtra(KEY_ENV, env as Serializable)
            context.startActivity(startIntent)
        }
    }
}
