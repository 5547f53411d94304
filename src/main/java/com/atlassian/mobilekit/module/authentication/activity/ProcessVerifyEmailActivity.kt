/*
 * Hosts the email-verification step of signup: it requires a verify-email URL extra, creates the
 * presenter with it, and serves as that presenter's view. The presenter asks it to start a
 * verify-email OAuth flow under request code 7002. The returned result code is mapped onto
 * presenter callbacks, and the presenter finishes through one of the signup outcome methods, which
 * set a result with account id extras and close the activity. Site-creation and joinable-sites
 * results, identified by request codes this class supplies to its signup base, go to inherited
 * handlers.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class ProcessVerifyEmailActivity :
    AbsSignupActivity<ProcessVerifyEmailMVPView, ProcessVerifyEmailPresenter>(),
    ProcessVerifyEmailMVPView {

    override fun createPresenter(savedInstanceState: Bundle?): ProcessVerifyEmailPresenter {
        // A missing URL extra makes presenter creation throw IllegalArgumentException, so launches
        // must go through createNewIntent.
        val verifyEmailUrl = intent.getStringExtra(KEY_VERIFY_EMAIL_URL) ?: throw IllegalArgumentException()
        return ProcessVerifyEmailPresenter(verifyEmailUrl, savedInstanceState)
    }

    override fun getMvpView(): ProcessVerifyEmailMVPView = this

    override fun showError(
        productName: String,
        errorType: ValidationError.Type
    ) {
        when (errorType) {
            // Invalid and expired links share one alert, and types not listed fall through to the
            // base class in the else branch.
            ValidationError.Type.INVALID_VERIFY_EMAIL, ValidationError.Type.VERIFY_EMAIL_EXPIRED -> {
                showErrorAlert(R.string.auth_invalid_or_expired_verify_email_error_heading, getString(R.string.auth_invalid_or_expired_verify_email_error_body))
            }
            ValidationError.Type.SIGNUP_DETECTED_DURING_VERIFY_EMAIL_PROCESSING -> {
                showErrorAlert(
                        R.string.auth_verify_email_signup_error_heading,
                        getString(R.string.auth_signup_detected_during_verify_email_error_body)
                )
            }
            ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                // Reuses the signup heading with a generic try-again body, passed as a resource
                // id.
                showErrorAlert(R.string.auth_verify_email_signup_error_heading, R.string.auth_login_generic_try_again_error_body)
            }
            ValidationError.Type.VERIFY_EMAIL_MISMATCH -> {
                showErrorAlert(R.string.auth_login_email_mismatch_heading, R.string.auth_login_email_mismatch_body)
            }
            else -> {
                super.showError(productName, errorType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlike the invitation screen, super is called only for unrecognised request codes, so
        // the base never sees the three results handled here. startSiteCreationStartCode and
        // joinableSitesStartCode are the values returned by the getters overridden below, 1001 and
        // 2001.
        when (requestCode) {
            startSiteCreationStartCode -> {
                handleStartSiteCreationResult(resultCode, data)
            }
            joinableSitesStartCode -> {
                handleJoinableSitesResult(resultCode, data)
            }
            OAUTH_VERIFY_REQUEST_ID -> {
                handleOAuthVerifyEmailResult(resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun startVerifyEmailProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, verifyUri: Uri) {
        // The result returns to onActivityResult tagged with OAUTH_VERIFY_REQUEST_ID.
        authTokenModuleApi.startVerifyEmail(Launcher.from(this), verifyUri, OAUTH_VERIFY_REQUEST_ID)
    }

    /**
     * Returns the localId supplied by the presenter instead of this activity's localAccountId.
     */
    override fun signupFailedWithAccountExists(localId: String, remoteId: String) {
        // Result code for a signup whose account already exists
        finishProcessVerifyEmailTask(1002, localId, remoteId)
    }

    override fun signupFailed() {
        // Result code for a failed signup
        finishProcessVerifyEmailTask(1003, localAccountId, null)
    }

    override fun signupCanceled() {
        finishProcessVerifyEmailTask(Activity.RESULT_CANCELED, localAccountId, null)
    }

    override fun finishSignup(accountRemoteId: String) {
        finishProcessVerifyEmailTask(Activity.RESULT_OK, localAccountId, accountRemoteId)
    }

    /**
     * The local id extra is written even when null, and the remote id extra appears only on the
     * success and account-exists paths. setResult comes before finish so the caller receives it.
     */
    private fun finishProcessVerifyEmailTask(result: Int, accountLocalId: String?, accountRemoteId: String?) {
        val intent = Intent().apply {
            putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID", accountLocalId)
            if (accountRemoteId != null) {
                putExtra("EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID", accountRemoteId)
            }
        }
        setResult(result, intent)
        finish()
    }

    private fun handleOAuthVerifyEmailResult(resultCode: Int, data: Intent?) {
        // Maps the OAuth result code to one presenter callback. A success code without data is
        // treated as a failure, data missing the tokens extra throws, RESULT_CANCELED counts the
        // same as 4003, and any other code is ignored.
        when (resultCode) {
            // OAuth succeeded
            4001 -> {
                if (data != null) {
                    val tokens = data.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                            ?: throw IllegalArgumentException()
                    presenter.onOAuthVerifyResult(tokens)
                } else {
                    presenter.onOAuthVerifyFailed()
                }
            }
            4002 -> {
                presenter.onOAuthVerifyFailed()
            }
            // OAuth canceled
            4003, Activity.RESULT_CANCELED -> {
                presenter.onOAuthVerifyCanceled()
            }
            else -> {
            }
        }
    }

    override fun getJoinableSitesStartCode(): Int {
        return JOINABLE_SITES_REQUEST_CODE
    }

    override fun getStartSiteCreationStartCode(): Int {
        return START_SITE_CREATION_REQUEST_CODE
    }

    companion object {
        /**
         * Request codes for the site-creation and joinable-sites screens, handed to the base
         * through the getters above. They must stay distinct from each other and from 7002,
         * because the first matching branch in onActivityResult wins.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 1001
        const val JOINABLE_SITES_REQUEST_CODE = 2001
        const val KEY_VERIFY_EMAIL_URL = "KEY_VERIFY_EMAIL_URL"
        const val OAUTH_VERIFY_REQUEST_ID = 7002

        /**
         * Builds the launch intent with the local account id and the verify-email URL that
         * createPresenter requires.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            verifyEmailUrl: String
        ): Intent {
            return Intent(context, ProcessVerifyEmailActivity::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_VERIFY_EMAIL_URL, verifyEmailUrl)
            }
        }
    }
}
