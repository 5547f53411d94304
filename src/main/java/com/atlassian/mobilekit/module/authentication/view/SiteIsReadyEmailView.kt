/*
 * Activity that takes a site-creation email link from its launch intent and passes it, with a
 * local account id, to SiteIsReadyEmailViewModel. It then reacts to each step the view model
 * reports. Loading steps show a progress message, error steps become alert dialogs, and a
 * completion step sets an activity result carrying the account ids before finishing. Injection
 * must run before super.onCreate so the view model exists when state is restored and observed.
 * Error acknowledgement and retry from the base view are passed on to the view model.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_SITES
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_INVALID_LINK
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT
import com.atlassian.mobilekit.module.authentication.repository.siteisready.CompletionStatus
import com.atlassian.mobilekit.module.authentication.repository.siteisready.FinalisingAccountCreation
import com.atlassian.mobilekit.module.authentication.repository.siteisready.LoadSitesAndProfiles
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyComplete
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyError
import com.atlassian.mobilekit.module.authentication.repository.siteisready.ValidateSiteIsReadyEmail
import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel
import java.net.URI
import javax.inject.Inject
import javax.inject.Provider

/**
 * View responsible for processing a Site Is Ready email link.
 */
class SiteIsReadyEmailView : AbsAuthView() {

    /**
     * Read from the intent on every access. It throws IllegalArgumentException if the URL extra is
     * absent, which createNewIntent prevents by always adding it.
     */
    private val siteCreationEmailUrl: String
        get() = requireNotNull(intent.getStringExtra(KEY_SITE_CREATION_EMAIL_URL))

    /**
     * Host of the email link, used only as a format argument in error bodies. URI.create throws
     * IllegalArgumentException when the link is not valid URI syntax.
     */
    private val hostName: String
        get() = URI.create(siteCreationEmailUrl).host

    private lateinit var viewModel: SiteIsReadyEmailViewModel

    /**
     * Called through DiInjector. The injected provider is wrapped in a factory, so
     * ViewModelProvider reuses a stored view model across configuration changes and calls the
     * provider only when none is stored yet.
     */
    @Inject
    internal fun inject(createSiteViewModelProvider: Provider<SiteIsReadyEmailViewModel>) {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because the factory ignores modelClass. It is only ever
                // asked for SiteIsReadyEmailViewModel here.
                @Suppress("UNCHECKED_CAST")
                return createSiteViewModelProvider.get() as T
            }
        }).get(SiteIsReadyEmailViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before any viewModel access, because the lateinit property throws
        // UninitializedPropertyAccessException until inject has run.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first launch. Restoring first means any saved state is
        // in place before the flow data is requested.
        viewModel.restoreInstanceState(savedInstanceState)
        // A missing local account id throws here. Observing with this activity as owner delivers
        // steps only while it is at least started, and the observer is removed on destroy.
        viewModel.getFlowData(requireNotNull(intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")), siteCreationEmailUrl)
            .observe(this, Observer { handleStateChange(it) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    /**
     * The loading indicator is hidden first so the alert is not shown over it. Two failure types
     * share one message. Both host-based bodies insert hostName, and any unlisted type falls back
     * to the base view.
     */
    internal override fun showError(productName: String, errorType: ValidationError.Type) {
        toggleLoading(R.string.auth_loading, false)

        when (errorType) {
            SITE_CREATION_INVALID_LINK ->
                showErrorAlert(
                    R.string.auth_site_creation_link_error,
                    getString(R.string.auth_site_creation_email_error_body),
                )

            SITE_CREATION_NO_MATCHING_ACCOUNT ->
                showErrorAlert(
                    R.string.auth_site_creation_no_matching_account,
                    getString(R.string.auth_site_creation_no_matching_account_body),
                )

            SITE_CREATION_NEW_SITE_NOT_CREATED,
            SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE ->
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_new_site_not_created_body, hostName),
                )

            NO_SITES ->
                showErrorAlert(
                    R.string.auth_site_creation_new_site_not_created,
                    getString(R.string.auth_site_creation_no_site_available_body, hostName),
                )

            else -> super.showError(productName, errorType)
        }
    }

    private fun handleStateChange(siteIsReadyStep: SiteIsReadyEmailViewModel.SiteIsReadyStep) {
        // Inside with, status is the innermost receiver, so after each smart cast its members take
        // precedence over the activity's in the calls below.
        with(siteIsReadyStep.status) {
            when {
                // Checked with equality rather than a type test, since this status is a single
                // value. A status that matches no branch is ignored.
                this == ValidateSiteIsReadyEmail ->
                    toggleLoading(R.string.auth_validating_site_creation_email, true)

                this is LoadSitesAndProfiles -> toggleLoading(R.string.auth_loading, true)

                this is FinalisingAccountCreation -> toggleLoading(R.string.auth_logging_u_in, true)

                this is SiteIsReadyError -> showError(productName, errorType)

                this is SiteIsReadyComplete -> finishSiteCreation(status, localId, remoteId)
            }
        }
    }

    /**
     * Loading is hidden before finishing. The result always carries the local id, but the remote
     * id extra is added only when it is non-null, so callers must handle its absence.
     */
    private fun finishSiteCreation(completionStatus: CompletionStatus, localId: String, remoteId: String?) {
        toggleLoading(R.string.auth_loading, false)
        val resultCode = resultCodeFromStatus(completionStatus)
        val intent = Intent().putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID", localId)
        remoteId?.let { intent.putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID", it) }
        setResult(resultCode, intent)
        finish()
    }

    /**
     * For example, SUCCESS gives RESULT_OK (-1) and ERROR_ACCOUNT_EXISTS gives 1002. The when has
     * no else branch, so a new CompletionStatus value will not compile until it is mapped.
     */
    private fun resultCodeFromStatus(completionStatus: CompletionStatus): Int {
        @Suppress("MoveVariableDeclarationIntoWhen")
        val code = when (completionStatus) {
            CompletionStatus.SUCCESS -> RESULT_OK
            CompletionStatus.TERMINATED -> 1003
            CompletionStatus.ERROR_ACCOUNT_EXISTS -> 1002
        }

        return code
    }

    companion object {

        const val KEY_SITE_CREATION_EMAIL_URL = "KEY_SITE_CREATION_EMAIL_URL"

        /**
         * Supplies both extras that onCreate requires. The local account id key is a literal
         * repeated in onCreate, so both places must change together.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            siteCreationEmailUrl: String
        ): Intent =
            Intent(context, SiteIsReadyEmailView::class.java)
                .putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                .putExtra(KEY_SITE_CREATION_EMAIL_URL, siteCreationEmailUrl)
    }
}
