/*
 * Runs a password-reset step of the login flow as an activity. It reads a reset URL from its
 * launch intent and asks the view model for a LiveData of login steps tied to that URL and a
 * request id. It reacts to each step by showing a spinner, starting the OAuth password reset
 * through the auth token module, or returning account ids to the caller and finishing. The OAuth
 * screen's result comes back through onActivityResult and is handed to the view model. The
 * injector must set viewModel through inject(factory) before setupViewModel runs, because the
 * steps cast it to ProcessPasswordResetViewModel.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.StartPasswordResetHandlingWithOAuth
import com.atlassian.mobilekit.module.authentication.repository.login.ValidatePasswordReset
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessPasswordResetViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory

import javax.inject.Inject

class ProcessPasswordResetView : LoginView() {
    @Inject
    internal lateinit var authInternal: AuthInternalApi

    public override fun inject() {
        DiInjector.inject(this)
    }

    @Inject
    public override fun inject(factory: ViewModelProviderFactory) {
        viewModel =
            ViewModelProvider(this, factory)[ProcessPasswordResetViewModel::class]
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        // Both values are checked first, so a missing URL or request id fails with
        // IllegalArgumentException before any observer is registered.
        val resetUrl = requireNotNull(passwordResetUrl)
        val requestId = requireNotNull(requestId)
        // Saved state is restored before getFlowData, so the flow is requested with that state
        // already in place.
        viewModel.restoreInstanceState(savedInstanceState)

        val flowDataLivedata: LiveData<LoginStep> =
            processPasswordResetViewModel.getFlowData(requestId, resetUrl)
        // With the activity as lifecycle owner, steps are delivered only while it is active, and
        // the observer is removed when it is destroyed.
        flowDataLivedata.observe(
            this,
            Observer { loginStep: LoginStep -> processChange(loginStep) })
    }

    override fun processChange(step: LoginStep) {
        // Only these three status types are handled here; every other status goes to LoginView's
        // handling.
        when (val status = step.status) {
            is ValidatePasswordReset -> toggleLoading(
                R.string.auth_validating_password_reset,
                true
            )

            is StartPasswordResetHandlingWithOAuth -> {
                toggleLoading(
                    R.string.auth_validating_password_reset,
                    false
                )
                // The reset is launched with OAUTH_PASSWORD_RESET_REQUEST_ID so its result is
                // routed to handlePasswordResetResult, and the view model is then told the reset
                // has started.
                val moduleApi = authInternal.getAuthTokenModuleApi()
                moduleApi.startPasswordReset(
                    Launcher.from(this),
                    Uri.parse(passwordResetUrl),
                    OAUTH_PASSWORD_RESET_REQUEST_ID
                )
                processPasswordResetViewModel.onPasswordResetStarted()
            }

            is FlowCompleted -> {
                toggleLoading(R.string.auth_loading, false)
                finishPasswordReset(
                    status.resultCode,
                    status.accountLocalId,
                    status.accountRemoteId
                )
            }

            else -> super.processChange(step)
        }
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.PASSWORD_RESET_INVALID -> showErrorAlert(
                R.string.auth_password_reset_invalid_error_heading,
                getString(R.string.auth_password_reset_invalid_error_body)
            )

            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> showErrorAlert(
                R.string.auth_password_reset_generic_error_heading,
                R.string.auth_password_reset_generic_error_heading
            )

            else -> super.showError(productName, errorType)
        }
    }

    private fun finishPasswordReset(resultCode: Int, localAccountId: String?, remoteId: String?) {
        val result = Intent()
        // The caller must read these literal keys, and either value may be null.
        result.putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID", localAccountId)
        result.putExtra("EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID", remoteId)
        setResult(resultCode, result)

        finish()
    }

    /**
     * The URL is read from the intent on each access and throws if it is absent, for example when
     * createNewIntent was given a null URL.
     */
    private val passwordResetUrl: String
        get() = requireNotNull(getIntent().getStringExtra(KEY_PASSWORD_RESET_URL))

    private val processPasswordResetViewModel: ProcessPasswordResetViewModel
        get() = viewModel as ProcessPasswordResetViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results carrying this activity's OAuth request code are handled here; all others go
        // to the superclass.
        if (requestCode == OAUTH_PASSWORD_RESET_REQUEST_ID) {
            handlePasswordResetResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handlePasswordResetResult(resultCode: Int, result: Intent?) {
        when (resultCode) {
            // For 4001, a missing result intent counts as a failure, but an intent without tokens
            // under KEY_EXTRAS_OAUTH_TOKENS throws instead.
            4001 -> if (result != null) {
                val oAuthData: AuthTokenOAuth? =
                    result.getParcelableExtra<Parcelable?>("KEY_EXTRAS_OAUTH_TOKENS") as AuthTokenOAuth?
                if (oAuthData != null) {
                    processPasswordResetViewModel.onOAuthPasswordResetResult(oAuthData)
                } else {
                    throw IllegalArgumentException("Invalid data from OAuth")
                }
            } else {
                processPasswordResetViewModel.onOAuthPasswordResetFailed()
            }

            4002 ->
                processPasswordResetViewModel.onOAuthPasswordResetFailed()

            // 4003 and the platform's cancel code are both treated as a cancellation, and any
            // other result code is ignored.
            4003, Activity.RESULT_CANCELED ->
                processPasswordResetViewModel.onOAuthPasswordResetCanceled()

            else -> Unit
        }
    }

    companion object {
        const val KEY_PASSWORD_RESET_URL: String = "KEY_PASSWORD_RESET_URL"
        /**
         * This request code is matched in onActivityResult to pick out the OAuth reset result.
         */
        const val OAUTH_PASSWORD_RESET_REQUEST_ID = 6700

        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            passwordResetUrl: String?
        ): Intent {
            // A null passwordResetUrl is still stored here, so the failure only shows up later
            // when passwordResetUrl is read.
            val newAccountIntent = Intent(context, ProcessPasswordResetView::class.java)
            newAccountIntent.putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            newAccountIntent.putExtra(KEY_PASSWORD_RESET_URL, passwordResetUrl)
            return newAccountIntent
        }
    }
}
