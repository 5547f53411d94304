/*
 * Runs a biometric local-authentication screen whose UI follows a stream of steps from
 * LocalAuthViewModel's LiveData. onCreate injects dependencies, inflates the layout, shows the
 * product logo and picks a request id, either restored from saved state or a new UUID. It then
 * observes the view model's data for that id and the prompt info taken from the intent. Each step
 * toggles the progress bar and retry button, shows the biometric prompt, or finishes with
 * RESULT_OK. A retry swaps in a fresh request id and passes the old one to the view model; back
 * press either exits or, in lock-down mode, only reports to the view model.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * UI for Local Authentication.
 */
open class LocalAuthActivity : AppCompatActivity() {
    /**
     * These keys are shared by both intent builders and the saved-state bundle, so every reader
     * and writer must use the same strings.
     */
    companion object {
        private const val KEY_LOCAL_AUTH_REQUEST_ID = "KEY_LOCAL_AUTH_REQUEST_ID"
        private const val KEY_LOCAL_AUTH_PROMPT_INFO = "KEY_LOCAL_AUTH_PROMPT_INFO"
        private const val KEY_LOCAL_AUTH_PRODUCT_INFO = "KEY_LOCAL_AUTH_PRODUCT_INFO"
        private const val KEY_LOCAL_AUTH_LOCK_DOWN = "KEY_LOCAL_AUTH_LOCK_DOWN"

        /**
         * Carries the same three extras as createNewIntent but names no target class.
         */
        internal fun createNewTestIntent(
            promptInfo: LocalAuthPromptInfo,
            productInfo: LocalAuthProductInfo,
            lockDown: Boolean = false,
            transparentMode: Boolean = false
        ): Intent = Intent()
            .putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
            .putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
            .putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)

        @JvmStatic
        fun createNewIntent(
            context: Context,
            promptInfo: LocalAuthPromptInfo,
            productInfo: LocalAuthProductInfo,
            lockDown: Boolean = false,
            transparentMode: Boolean = false
        ): Intent {
            // transparentMode only chooses the launched class; for example, true starts
            // LocalAuthTransparentActivity, which reads the same three extras.
            val clazz = if (transparentMode) LocalAuthTransparentActivity::class.java else LocalAuthActivity::class.java
            return Intent(context, clazz)
                .putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
                .putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
                .putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)
        }
    }

    /**
     * Assigned by inject, which runs at the start of onCreate before anything reads it.
     */
    internal lateinit var localAuthViewModel: LocalAuthViewModel
    /**
     * Names the view-model request this activity observes; it is saved in onSaveInstanceState so a
     * re-created activity can reattach to it.
     */
    internal lateinit var requestId: String

    private var liveData: LiveData<LocalAuthStep>? = null
    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, so no UI work
     * runs on an activity that is going away.
     */
    private val observer = Observer<LocalAuthStep> { step ->
        if (!isFinishing && !isDestroyed) processChange(step)
    }

    @Inject
    internal lateinit var biometricPromptProvider: BiometricPromptProvider

    @Inject
    fun inject(localAuthViewModelProvider: Provider<LocalAuthViewModel>) {
        // The factory returns the injected provider's instance, and ViewModelProvider keeps it in
        // the activity's store, so a configuration change reuses the same view model.
        localAuthViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = localAuthViewModelProvider.get() as T
            }).get(LocalAuthViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because setupObserver and the back and step handlers all use
        // localAuthViewModel and biometricPromptProvider.
        LocalAuthDependencyContainer.component.inject(this)
        super.onCreate(savedInstanceState)

        setupView()

        // If the product extra is missing, the layout's default logo stays.
        intent.getParcelableExtra<LocalAuthProductInfo>(KEY_LOCAL_AUTH_PRODUCT_INFO)?.apply {
            configureUi(this)
        }

        // A restored activity reuses the id it observed before; a fresh launch gets a new random
        // UUID.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_LOCAL_AUTH_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }

        if (requestId == null) {
            finish()
            return
        }

        // Observation starts only after requestId is set, because setupObserver passes it to the
        // view model.
        setupObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_LOCAL_AUTH_REQUEST_ID, requestId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopObserving()
    }

    override fun onBackPressed() {
        // In lock-down mode the view model is told and the screen stays; otherwise observation
        // stops, the view model is told the flow exited, and default back handling closes the
        // activity.
        val shouldLockDown = shouldLockDown()
        localAuthViewModel.localAuthBackPressed(shouldLockDown)
        if (!shouldLockDown) {
            exitLocalAuth()
            super.onBackPressed()
        }
    }

    internal open fun setupView() {
        setContentView(R.layout.authlocal_screen)
    }

    private fun configureUi(productInfo: LocalAuthProductInfo) {
        findViewById<ImageView>(R.id.authlocal_product_logo)?.apply {
            setImageResource(productInfo.productLogo)
        }
    }

    private fun getLocalPromptInfo(): LocalAuthPromptInfo =
        intent.getParcelableExtra<LocalAuthPromptInfo>(KEY_LOCAL_AUTH_PROMPT_INFO)!!

    private fun shouldLockDown(): Boolean =
        intent.getBooleanExtra(KEY_LOCAL_AUTH_LOCK_DOWN, false)

    private fun setupObserver(prevRequestId: String? = null) {
        // Fails if the prompt extra is missing. prevRequestId is null on first setup and holds the
        // replaced id after a retry.
        liveData = localAuthViewModel.getLocalAuthData(requestId, getLocalPromptInfo(), prevRequestId)
        liveData?.observe(this, observer)
    }

    private fun reset() {
        // Stops watching the old request first, so its late steps no longer reach processChange.
        // For example, retrying request A creates id B, and the view model receives (B, prompt,
        // A).
        stopObserving()

        val oldRequestId = requestId

        requestId = UUID.randomUUID().toString()

        setupObserver(oldRequestId)
    }

    internal open fun processChange(step: LocalAuthStep) {
        // Canceled, failed and lockout keep the screen open with retry offered; success closes it
        // with RESULT_OK; in-progress shows the spinner and hides retry.
        when (step) {
            is LocalAuthCanceled -> enableRetryButton()
            is LocalAuthFailed -> enableRetryButton()
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                enableRetryButton()
            }
            is LocalAuthSuccess -> finishWithResult(Activity.RESULT_OK)
            is LocalAuthInProgress -> {
                progressBar(true)
                retryButton(false)
            }

            is LocalAuthStart -> startLocalAuth(step)
        }
    }

    private fun enableRetryButton() {
        progressBar(false)
        retryButton(true)
    }

    internal fun showErrorLockoutToast() {
        // The message text comes from the androidx.biometric library's resources.
        Toast.makeText(this, androidx.biometric.R.string.fingerprint_error_lockout, Toast.LENGTH_LONG).show()
    }

    @CallSuper
    internal open fun startLocalAuth(localAuthStart: LocalAuthStart) {
        val authCallback = localAuthStart.authCallback
        // The prompt is shown before localAuthStarted is called, and both calls get the same
        // callback object. Overrides must call super.
        biometricPromptProvider.showBiometricPrompt(
            this,
            localAuthStart.promptInfo,
            authCallback,
            localAuthStart.shouldConnect
        )

        localAuthViewModel.localAuthStarted(authCallback)
    }

    private fun exitLocalAuth() {
        // Removing the observer before notifying the view model keeps any steps it emits
        // afterwards from reaching processChange.
        stopObserving()
        localAuthViewModel.localAuthExited()
    }

    private fun stopObserving() {
        liveData?.removeObserver(observer)
    }

    internal fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the calling activity receives it.
        setResult(resultCode)
        exitLocalAuth()
        finish()
    }

    private fun progressBar(show: Boolean) {
        findViewById<ProgressBar>(R.id.authlocal_progressbar)?.apply {
            // The spinner uses GONE, while the retry button uses INVISIBLE, which keeps the
            // button's layout space.
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun retryButton(show: Boolean) {
        findViewById<Button>(R.id.authlocal_btn_retry)?.apply {
            if (show) {
                visibility = View.VISIBLE
                // Each time retry is shown, a new listener replaces the old one. A click reports
                // the retry to the view model, then reset starts observing a new request.
                setOnClickListener {
                    localAuthViewModel.localAuthRetryClicked()
                    reset()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }
}
