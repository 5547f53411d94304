/*
 * Runs an invitation-acceptance flow as an activity. It reads a local account id and an invitation
 * URL from its launch intent and observes a stream of flow steps from a view model. Each step
 * toggles progress, launches OAuth, shows an error or finishes with a result. OAuth outcomes
 * return through onActivityResult under a fixed request code and go back to the view model, which
 * emits the next steps. View-model state is written on save and restored before observing begins,
 * so a recreated activity rejoins the same flow.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessCompleteInviteFlow
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteLoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteOAuth
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteOAuthStarted
import com.atlassian.mobilekit.module.authentication.repository.invite.ShowProcessInviteError
import com.atlassian.mobilekit.module.authentication.repository.invite.ValidateInvitation
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteStep
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class ProcessInviteView : AbsAuthView() {

    /**
     * Set from the "KEY_LOCAL_ACCOUNT_ID" extra in onCreate and passed to getFlowData; internal so
     * tests can read or set it.
     */
    @VisibleForTesting
    internal lateinit var requestId: String

    private lateinit var viewModel: ProcessInviteViewModel

    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        // Uses this activity as the ViewModelProvider owner, so the same view model instance
        // outlives configuration changes; DiInjector.inject must run before anything touches
        // viewModel.
        viewModel = ViewModelProvider(this, factory).get(ProcessInviteViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModel is assigned before super.onCreate or any later
        // callback can reach it.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)
        // A launch without this extra throws and crashes the activity; createNewIntent always sets
        // it.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")
            ?: throw IllegalArgumentException("localId Intent is null")
        setupViewModel(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its own keys into the same bundle that restoreInstanceState reads
        // on recreation.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Results for other request codes are ignored here, and result codes not listed in the
        // when below are dropped silently.
        if (requestCode == OAUTH_INVITE_REQUEST_ID) {
            // 4001: OAuth success, 4002: OAuth error, 4003: OAuth cancelled
            when (resultCode) {
                // A system cancel and the OAuth-specific cancel code take the same path.
                Activity.RESULT_CANCELED, 4003 -> viewModel.onOAuthInviteCanceled()
                4001 -> {
                    if (result != null) {
                        // A success result without the token extra throws, while a success with no
                        // result intent at all is reported as a failure.
                        val tokens = result.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                            ?: throw IllegalArgumentException("Invalid data from OAuth")
                        val token = AuthToken(tokens)
                        viewModel.onOAuthInviteSuccess(token)
                    } else {
                        viewModel.onOAuthInviteFailed()
                    }
                }
                4002 -> viewModel.onOAuthInviteFailed()
            }
        }
    }

    override fun onBackPressed() {
        // The view model is notified before the base class handles the back press.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // If we have a savedInstanceState we should read the data before we get the observables
        viewModel.restoreInstanceState(savedInstanceState)

        // The !! throws if the invitation URL extra is missing; observation is tied to this
        // activity's lifecycle.
        viewModel.getFlowData(
            requestId,
            intent.getStringExtra(KEY_INVITATION_URL)!!
        ).observe(this) {
            processChange(it)
        }
    }

    private fun processChange(change: ProcessInviteStep) {
        // Late emissions after finish() or destruction are dropped, so no OAuth launch or dialog
        // targets a dying activity.
        if (isFinishing || isDestroyed) {
            return
        }

        when (val nextStep = change.status) {
            is ValidateInvitation -> showProgress(true)
            is ProcessInviteOAuth -> {
                showProgress(false)
                // The request code routes the OAuth outcome back to onActivityResult; baseUri
                // carries the invitation URI into the OAuth launch.
                change.authTokenModuleApi.startOAuth(
                    Launcher.from(this),
                    nextStep.environment,
                    OAUTH_INVITE_REQUEST_ID,
                    baseUri = nextStep.invitationUri
                )
                // Reported right after launching; the ProcessInviteOAuthStarted step, handled
                // next, does nothing while OAuth runs.
                viewModel.oauthStarted()
            }
            ProcessInviteOAuthStarted -> {
                // ignore the update, OAuth is in progress
            }
            is ShowProcessInviteError -> {
                showProgress(false)
                // The error is shown with the product name, and the later acknowledge or retry
                // callbacks go back to the view model.
                showError(nextStep.productName, nextStep.error)
            }
            is ProcessInviteLoadSitesAndProfile,
            ProcessCompleteInviteFlow -> toggleLoading(R.string.auth_logging_u_in, true)
            is ProcessInviteFlowCompleted -> {
                toggleLoading(R.string.auth_logging_u_in, false)
                finishProcessInviteTask(
                    nextStep.resultCode,
                    nextStep.accountLocalId,
                    nextStep.accountRemoteId,
                    nextStep.continueUrl,
                )
            }
        }
    }

    /**
     * Four invitation-specific error groups get their own alerts; the email-mismatch body is
     * formatted with error.html, and any other type falls back to the base dialog using only
     * errorType.
     */
    fun showError(productName: String, error: ValidationError) {
        when (error.errorType) {
            ValidationError.Type.INVITATION_EXPIRED -> showErrorAlert(
                R.string.auth_expired_invitation_error_heading,
                getString(R.string.auth_expired_invitation_error_body)
            )
            ValidationError.Type.INVALID_INVITATION -> showErrorAlert(
                R.string.auth_invalid_invitation_error_heading,
                getString(R.string.auth_invalid_invitation_error_body)
            )
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> showErrorAlert(
                R.string.auth_preferred_site_not_available_error_heading,
                getString(R.string.auth_preferred_site_not_available_error_body)
            )
            ValidationError.Type.INVITE_EMAIL_MISMATCH ->
                showErrorAlert(
                    R.string.auth_login_email_mismatch_heading,
                    getString(
                        R.string.auth_login_email_mismatch_body,
                        error.html
                    )
                )
            else -> super.showError(productName, error.errorType)
        }
    }

    private fun showProgress(showProgress: Boolean) {
        // Validation steps use the "validating invitation" text; site, profile and completion
        // steps use the "logging in" text instead.
        toggleLoading(R.string.auth_validating_invitation, showProgress)
    }

    private fun finishProcessInviteTask(resultCode: Int, accountLocalId: String, accountRemoteId: String?, continueUrl: String?) {
        // The local account id is always returned; remote id and continue URL are added only when
        // non-null, and setResult precedes finish so the caller receives them.
        val data = Intent()
        data.putExtra("EXTRAS_INVITATION_ACCOUNT_LOCAL_ID", accountLocalId)
        accountRemoteId?.apply { data.putExtra("EXTRAS_INVITATION_ACCOUNT_REMOTE_ID", this) }
        continueUrl?.apply { data.putExtra("EXTRAS_INVITATION_CONTINUE_URL", this) }
        setResult(resultCode, data)
        finish()
    }

    companion object {

        /** Invitation url key for intent extras */
        const val KEY_INVITATION_URL = "KEY_INVITATION_URL"

        /** request Id for starting OAuth in invite flow */
        const val OAUTH_INVITE_REQUEST_ID = 6002

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, invitationURL: String) =
            Intent(context, ProcessInviteView::class.java).apply {
                // Supplies both extras that onCreate and setupViewModel require, so an intent
                // built here never hits their throws.
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }

        // inaccessible outside the module
        @VisibleForTesting
        internal fun createNewTestIntent(accountLocalId: String, invitationURL: String) = Intent().apply {
            // Same extras as createNewIntent, but on an intent with no target component.
            putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            putExtra(KEY_INVITATION_URL, invitationURL)
        }
    }
}
