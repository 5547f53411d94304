/*
 * Hosts the step where a site-creation email link is checked, taking the link URL and local
 * account id from the launch intent. The URL goes to the presenter at creation. Each presenter
 * callback ends the screen through finishSiteCreationProcessing, which sets a result code and
 * account ids for the caller. Site-creation error types get their own alerts, and all other types
 * fall back to the base class handling.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter
import java.net.URI

class SiteIsReadyEmailActivity : AbsAuthActivity<SiteIsReadyEmailMVPView, SiteIsReadyEmailPresenter>(), SiteIsReadyEmailMVPView {
    override fun getMvpView(): SiteIsReadyEmailMVPView = this

    private fun getSiteUrl(): String {
        // Throws when the extra is absent, so the activity has to be started with an intent from
        // createNewIntent.
        return intent.getStringExtra(KEY_SITE_CREATION_EMAIL_URL) ?: throw IllegalArgumentException()
    }

    private fun getSiteHostName(): String = URI.create(getSiteUrl()).host

    override fun createPresenter(savedInstanceState: Bundle?): SiteIsReadyEmailPresenter {
        // The saved state is passed through so the presenter can restore itself after the activity
        // is recreated.
        return SiteIsReadyEmailPresenter(getSiteUrl(), savedInstanceState)
    }

    override fun accountAlreadyExists(authAccount: com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount) {
        // Uses the ids of the existing account found by the presenter, not the local id from the
        // intent.
        finishSiteCreationProcessing(1002, authAccount.localId, authAccount.remoteId)
    }

    override fun siteCreationEmailVerificationSuccessful(remoteId: String) {
        finishSiteCreationProcessing(Activity.RESULT_OK, getLocalAccountId(), remoteId)
    }

    override fun siteCreationEmailVerificationTerminated() {
        // No remote id is known here, so the result intent carries only the local id.
        finishSiteCreationProcessing(1003, getLocalAccountId(), null)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // NO_SITES is matched here before the base class sees it, so this screen shows the site
        // host name instead of the product name.
        when (errorType) {
            ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT -> {
                showErrorAlert(R.string.auth_site_creation_no_matching_account, getString(R.string.auth_site_creation_no_matching_account_body))
            }
            ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED, ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE -> {
                showErrorAlert(R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_new_site_not_created_body, getSiteHostName()))
            }
            ValidationError.Type.SITE_CREATION_INVALID_LINK -> {
                showErrorAlert(R.string.auth_site_creation_link_error, getString(R.string.auth_site_creation_email_error_body))
            }
            ValidationError.Type.NO_SITES -> {
                showErrorAlert(R.string.auth_site_creation_new_site_not_created, getString(R.string.auth_site_creation_no_site_available_body, getSiteHostName()))
            }
            else -> super.showError(productName, errorType)
        }
    }

    /**
     * The remote id extra is added only when it is non-null, and setResult must come before finish
     * for the caller to receive it.
     */
    private fun finishSiteCreationProcessing(resultCode: Int, localId: String, remoteId: String?) {
        val intent = Intent()
        intent.putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID", localId)
        remoteId?.let { intent.putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID", remoteId) }
        setResult(resultCode, intent)
        finish()
    }

    companion object {
        @JvmField
        val KEY_SITE_CREATION_EMAIL_URL = "KEY_SITE_CREATION_EMAIL_URL"

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, siteCreationEmailUrl: String): Intent {
            return Intent(context, SiteIsReadyEmailActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_SITE_CREATION_EMAIL_URL, siteCreationEmailUrl)
            }
        }
    }

}
