/*
 * Hosts the invitation-acceptance screen: it requires an invitation URL extra, hands it to a
 * presenter, and acts as that presenter's view. The presenter asks it to launch an OAuth flow
 * against the invitation URI under request code 6002. The outcome comes back through
 * onActivityResult and is mapped from result codes onto presenter callbacks, and the presenter in
 * turn calls one of the finish methods. Each finish path puts the local account id and, when
 * known, the remote id into a result intent and closes the activity, so the caller learns the
 * outcome only through the result code and extras.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessInvitationActivity :
    AbsAuthActivity<ProcessInvitationMVPView, ProcessInvitationPresenter>(), ProcessInvitationMVPView {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first for every result, and only the invitation OAuth request code is routed
        // further, so results for other request codes are left to the base class.
        if (requestCode == OAUTH_INVITE_REQUEST_ID) {
            handleOAuthInviteResult(resultCode, data)
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): ProcessInvitationPresenter {
        // The URL extra is mandatory: an intent built without createNewIntent or the test builder
        // makes presenter creation throw IllegalArgumentException.
        val invitationUrl = intent.getStringExtra(KEY_INVITATION_URL) ?: throw IllegalArgumentException()
        return ProcessInvitationPresenter(invitationUrl, savedInstanceState)
    }

    override fun getMvpView(): ProcessInvitationMVPView = this

    override fun showError(
        productName: String,
        errorType: ValidationError.Type
    ) {
        // Maps invitation-specific validation errors to a heading and body alert; any type not
        // listed here falls through to the base implementation in the else branch.
        when (errorType) {
            ValidationError.Type.INVITATION_EXPIRED -> {
                showErrorAlert(
                        R.string.auth_expired_invitation_error_heading,
                        getString(R.string.auth_expired_invitation_error_body)
                )
            }
            ValidationError.Type.INVALID_INVITATION -> {
                showErrorAlert(
                        R.string.auth_invalid_invitation_error_heading,
                        getString(R.string.auth_invalid_invitation_error_body)
                )
            }
            ValidationError.Type.LOGIN_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                        R.string.auth_login_detected_during_invitation_error_heading,
                        getString(R.string.auth_login_detected_during_invitation_error_body)
                )
            }
            ValidationError.Type.VERIFY_EMAIL_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                        R.string.auth_verify_email_detected_during_invitation_error_heading,
                        getString(R.string.auth_verify_email_detected_during_invitation_error_body)
                )
            }
            ValidationError.Type.SIGNUP_DETECTED_DURING_INVITATION_PROCESSING -> {
                showErrorAlert(
                        R.string.auth_invitation_signup_error_heading,
                        getString(R.string.auth_signup_detected_during_invitation_error_body)
                )
            }
            // Both preferred-site variants share one alert.
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
            ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                showErrorAlert(
                        R.string.auth_preferred_site_not_available_error_heading,
                        getString(R.string.auth_preferred_site_not_available_error_body)
                )
            }
            ValidationError.Type.INVITE_EMAIL_MISMATCH -> {
                // The body is passed as a resource id rather than as a resolved string, unlike the
                // branches above.
                showErrorAlert(R.string.auth_login_email_mismatch_heading, R.string.auth_login_email_mismatch_body)
            }
            else -> {
                super.showError(productName, errorType)
            }
        }
    }

    override fun startInvitationProcessingForOAuth(
        authTokenModuleApi: AuthTokenModuleApi,
        environment: AuthEnvironment,
        invitationUri: Uri
    ) {
        // baseUri points the OAuth flow at the invitation link, and the result returns to
        // onActivityResult tagged with OAUTH_INVITE_REQUEST_ID.
        authTokenModuleApi.startOAuth(
                Launcher.from(this),
                environment,
                OAUTH_INVITE_REQUEST_ID,
                baseUri = invitationUri
        )
    }

    override fun finishInvitationProcess(remoteId: String) {
        // Success pairs this activity's own localAccountId with the remote id the presenter
        // reports.
        finishProcessInvitationTask(Activity.RESULT_OK, localAccountId, remoteId)
    }

    override fun invitationProcessCanceled() {
        finishProcessInvitationTask(Activity.RESULT_CANCELED, localAccountId, null)
    }

    override fun invitationProcessingFailed() {
        // Result code for a failed invitation
        finishProcessInvitationTask(1003, localAccountId, null)
    }

    /**
     * Unlike the other finish paths, this one returns the localId supplied by the presenter
     * instead of localAccountId.
     */
    override fun invitationFailedWithAccountExists(localId: String, remoteId: String) {
        // Result code for an invitation whose account already exists
        finishProcessInvitationTask(
                1002,
                localId,
                remoteId
        )
    }

    /**
     * The local id extra is written even when null, while the remote id extra is added only when
     * present, so callers have to handle its absence. setResult comes before finish so the result
     * reaches the caller.
     */
    private fun finishProcessInvitationTask(result: Int, accountLocalId: String?, accountRemoteId: String?) {
        val intent = Intent().apply {
            putExtra("EXTRAS_INVITATION_ACCOUNT_LOCAL_ID", accountLocalId)
            if (accountRemoteId != null) {
                putExtra("EXTRAS_INVITATION_ACCOUNT_REMOTE_ID", accountRemoteId)
            }
        }
        setResult(result, intent)
        finish()
    }

    private fun handleOAuthInviteResult(resultCode: Int, data: Intent?) {
        // Turns the OAuth screen's result code into a single presenter callback; a code not listed
        // below is ignored, and the presenter then gets no callback at all.
        when (resultCode) {
            // OAuth succeeded
            4001 -> {
                // A success code with no data intent counts as a failure, but a data intent
                // without the tokens extra throws.
                if (data != null) {
                    val tokens = data.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                            ?: throw IllegalArgumentException()
                    presenter.onOAuthInviteResult(tokens)
                } else {
                    presenter.onOAuthInviteFailed()
                }
            }
            4002 -> {
                presenter.onOAuthInviteFailed()
            }
            // OAuth canceled
            4003, Activity.RESULT_CANCELED -> {
                // The platform's RESULT_CANCELED, such as when the launched screen is backed out
                // of without setting a result, is treated the same as 4003.
                presenter.onOAuthInviteCanceled()
            }
            else -> {
            }
        }
    }

    companion object {
        const val KEY_INVITATION_URL = "KEY_INVITATION_URL"
        /**
         * Request code that tags the OAuth launch so onActivityResult can pick out its result.
         */
        const val OAUTH_INVITE_REQUEST_ID = 6002

        /**
         * Builds the launch intent carrying the local account id and the invitation URL that
         * createPresenter requires.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            invitationURL: String
        ): Intent {
            return Intent(context, ProcessInvitationActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }

        internal fun createNewTestIntent(
            accountLocalId: String,
            invitationURL: String
        ): Intent {
            // Puts the same extras as createNewIntent but sets no target component, so it can be
            // built without a Context.
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(KEY_INVITATION_URL, invitationURL)
            }
        }
    }
}
