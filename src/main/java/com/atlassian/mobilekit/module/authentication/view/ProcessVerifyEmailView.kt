/*
 * Runs the email-verification step of sign-up as an activity. It reads the verify URL from its
 * launching intent and asks the view model for a lifecycle-bound stream of sign-up steps. Each
 * step becomes a loading indicator, an error alert, a launched verification flow or a finished
 * result. The verification flow's result comes back through onActivityResult into the view model,
 * which then emits further steps. On completion, the account ids are returned to the caller and
 * the activity finishes.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.StartVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.ValidateVerifyEmail
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessVerifyEmailViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class ProcessVerifyEmailView : SignUpView() {
    companion object {

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, verifyEmailUrl: String): Intent {
            return Intent(context, ProcessVerifyEmailView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_VERIFY_EMAIL_URL, verifyEmailUrl)
            }
        }

        const val KEY_VERIFY_EMAIL_URL = "KEY_VERIFY_EMAIL_URL"
        const val OAUTH_VERIFY_REQUEST_ID = 7002
        const val START_SITE_CREATION_REQUEST_CODE = 1001
        const val JOINABLE_SITES_REQUEST_CODE = 2001
    }

    /**
     * The cast assumes inject(factory) has already stored a ProcessVerifyEmailViewModel in
     * viewModel. Being lazy, it is evaluated on first use and then cached.
     */
    private val processVerifyEmailViewModel by lazy {
        (viewModel as ProcessVerifyEmailViewModel)
    }

    override fun onBackPressed() {
        // The view model is told before the default back handling runs.
        processVerifyEmailViewModel.onBackPressed()
        super.onBackPressed()
    }

    @Inject
    override fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory).get(ProcessVerifyEmailViewModel::class)
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.restoreInstanceState(savedInstanceState)

        // A missing URL extra throws IllegalArgumentException during setup. Observation is tied to
        // this activity's lifecycle, so steps stop arriving once it is destroyed.
        processVerifyEmailViewModel.getFlowData(
            requestId,
            intent.getStringExtra(KEY_VERIFY_EMAIL_URL) ?: throw IllegalArgumentException("verifyUrl Intent is null")
        )
            .observe(this) {
                processChange(it)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the verification request code goes to the view model. Site creation (1001),
        // joinable sites (2001) and any other codes fall through to the base class.
        if (requestCode == OAUTH_VERIFY_REQUEST_ID) {
            processVerifyEmailViewModel.handleOAuthSignUpResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showError(productName: String, error: ValidationError) {
        // Three validation types get alerts specific to this screen. VERIFY_EMAIL_MISMATCH formats
        // error.html into the body string. Every other type goes to the base handler, which
        // receives only the type, not the error.
        when (error.errorType) {
            ValidationError.Type.INVALID_VERIFY_EMAIL -> {
                showErrorAlert(
                    R.string.auth_invalid_or_expired_verify_email_error_heading,
                    getString(R.string.auth_invalid_or_expired_verify_email_error_body)
                )
            }
            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                showErrorAlert(
                    R.string.auth_verify_email_signup_error_heading,
                    R.string.auth_login_generic_try_again_error_body
                )
            }
            ValidationError.Type.VERIFY_EMAIL_MISMATCH -> {
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    getString(R.string.auth_login_email_mismatch_body, error.html)
                )
            }
            else -> {
                super.showError(productName, error.errorType)
            }
        }
    }

    override fun processChange(step: SignUpStep) {
        // A step can still be delivered after finish() or destruction; it is dropped then rather
        // than showing dialogs or launching flows.
        if (isFinishing || isDestroyed) return
        when (val signUpFlowStatus = step.status) {
            is ValidateVerifyEmail -> {
                toggleLoading(R.string.auth_validating_verify_email, true)
            }
            is StartVerifyEmail -> {
                // Loading is hidden before handing control to the external verification flow.
                toggleLoading(R.string.auth_loading, false)
                startVerifyEmail(step.authTokenModuleApi, signUpFlowStatus.verifyEmailUri)
                // Notify VM downstream processing has started.
                processVerifyEmailViewModel.verifyEmailStarted()
            }
            is ShowSignUpError -> {
                toggleLoading(R.string.auth_loading, false)
                showError(signUpFlowStatus.productName, signUpFlowStatus.error)
            }
            is SignUpFlowCompleted -> {
                toggleLoading(R.string.auth_loading, false)
                // The remote id may be null here; the local id is always passed.
                finishProcessVerifyEmailTask(
                    signUpFlowStatus.resultCode,
                    signUpFlowStatus.accountLocalId,
                    signUpFlowStatus.accountRemoteId
                )
            }
            else -> {
                super.processChange(step)
            }
        }
    }

    private fun startVerifyEmail(authTokenModuleApi: AuthTokenModuleApi, verifyUri: Uri) {
        authTokenModuleApi.startVerifyEmail(Launcher.from(this), verifyUri, OAUTH_VERIFY_REQUEST_ID)
    }

    private fun finishProcessVerifyEmailTask(resultCode: Int, localId: String, remoteId: String?) {
        val intent = Intent()
        intent.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID", localId)
        // The remote id extra is only added when known, so callers must handle its absence.
        if (remoteId != null) {
            intent.putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID", remoteId)
        }
        // The status's result code is passed to the caller unchanged, then the activity closes.
        setResult(resultCode, intent)
        finish()
    }

    /**
     * These codes differ from OAUTH_VERIFY_REQUEST_ID, which keeps onActivityResult able to tell
     * the verification result apart from base-class flows.
     */
    override val startSiteCreationStartCode get() = START_SITE_CREATION_REQUEST_CODE

    override val joinableSitesStartCode get() = JOINABLE_SITES_REQUEST_CODE
}
