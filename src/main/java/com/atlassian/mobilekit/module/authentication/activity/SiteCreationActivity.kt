/*
 * Runs the site creation flow as the MVP view that a SiteCreationActivityPresenter drives. The
 * activity builds that presenter from three required launch extras: the account id, the profile
 * and the domain. The presenter calls the show methods, which place either the site-name entry
 * fragment or the progress fragment in the one fragment container. It then calls a closing method,
 * which sets a result code, adds the created site on success, and finishes. The entry fragment
 * reports user input through the CreateSiteParentView callbacks, which forward it to the
 * presenter. Callers launch with createNewIntent and read the outcome with the SiteCreationResult
 * codes and getAuthSiteInExtras.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteFragment
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.SiteCreationProgressFragment
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

internal class SiteCreationActivity : AbsAuthActivity<SiteCreationActivityMVPView, SiteCreationActivityPresenter>(), SiteCreationActivityMVPView, CreateSiteParentView {

    private lateinit var handler: Handler

    override fun createPresenter(savedInstanceState: Bundle?): SiteCreationActivityPresenter {
        // All three extras are required, and a missing one throws IllegalArgumentException. The
        // account id key is a string literal, so it must match the one written by createNewIntent
        // and createTestIntent.
        val accountLocalId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException()
        val authAccountProfile = intent.getParcelableExtra<AuthAccountProfile>(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException()
        val domain = intent.getParcelableExtra<DomainEntry>(SELECTED_DOMAIN) ?: throw IllegalArgumentException()
        return SiteCreationActivityPresenter(savedInstanceState, accountLocalId, authAccountProfile, domain)
    }

    override fun getMvpView(): SiteCreationActivityMVPView = this

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // The handler is bound to the main looper, so posted fragment updates run on the main
        // thread after the current message. It is lateinit, so any deferred update must come after
        // onCreated has run.
        handler = Handler(mainLooper)
    }

    private fun findCreateSiteFragment(): CreateSiteFragment? {
        // Returns null when no fragment has this tag or the tagged fragment has another type. The
        // tag must match the one used in showSiteCreationScreen.
        return supportFragmentManager.findFragmentByTag("CreateSiteFragment") as? CreateSiteFragment
    }

    private fun finishSiteCreationProcess(resultCode: Int, data: Intent? = null) {
        // Attaches the data Intent only when one is given; otherwise only the bare result code is
        // set before the activity finishes.
        data?.let { setResult(resultCode, it) } ?: setResult(resultCode)
        finish()
    }

    /**
     * The soft keyboard is hidden before any alert. Three site creation error types get their own
     * heading and body strings, and every other type falls through to the base class handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        hideKeyboard()
        when (errorType) {
            ValidationError.Type.SITE_TRACKING_FAILED -> {
                showErrorAlert(
                    R.string.auth_site_creation_tracking_failed_error_heading,
                    R.string.auth_site_creation_tracking_failed_error_body,
                )
            }
            ValidationError.Type.SITE_CREATION_FAILED -> {
                showErrorAlert(
                    R.string.auth_site_creation_failed_error_heading,
                    R.string.auth_site_creation_failed_error_body,
                )
            }
            ValidationError.Type.TOO_MANY_REQUESTS -> {
                showErrorAlert(
                    R.string.auth_site_creation_too_many_requests_error_heading,
                    R.string.auth_site_creation_too_many_requests_error_body,
                )
            }
            else -> super.showError(productName, errorType)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment container's window token to close whatever soft keyboard the window
        // shows, with no extra flags.
        inputMethodManager.hideSoftInputFromWindow(fragmentContainer.windowToken, 0)
    }

    override fun showSiteValidationInProgressState() {
        // Does nothing when the entry fragment is absent, for example while the progress fragment
        // fills the container.
        findCreateSiteFragment()?.let {
            if (it.view == null) {
                // The fragment's view is not created yet, so run the update later on the main thread.
                handler.post {
                    it.showSiteValidationInProgressState()
                }
            } else {
                it.showSiteValidationInProgressState()
            }
        }
    }

    override fun showSiteValidationIdleState() {
        findCreateSiteFragment()?.let {
            if (it.view == null) {
                // Same as showSiteValidationInProgressState: defer until later on the main thread.
                handler.post {
                    it.showSiteValidationIdleState()
                }
            } else {
                it.showSiteValidationIdleState()
            }
        }
    }

    override fun showSiteNameAvailableState(siteName: String) {
        // Unlike the other entry fragment updates, this one is never deferred and calls the
        // fragment even when its view is not yet created.
        findCreateSiteFragment()?.showSiteNameAvailableState(siteName)
    }

    override fun showSiteNameValidationError(validationError: SiteNameValidationError) {
        findCreateSiteFragment()?.let {
            if (it.view == null) {
                handler.post {
                    // The error is turned into the fragment's form with this activity as context,
                    // inside the posted block, so the conversion happens when the post runs.
                    it.showSiteNameValidationError(validationError.getSiteNameValidationError(this))
                }
            } else {
                it.showSiteNameValidationError(validationError.getSiteNameValidationError(this))
            }
        }
    }

    override fun completeSiteCreation(authSite: AuthSite) {
        val data = Intent()
        // The created site travels under EXTRAS_AUTH_SITE, the key getAuthSiteInExtras reads back.
        data.putExtra(SiteCreationResult.EXTRAS_AUTH_SITE, authSite)
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_SUCCESSFUL, data)
    }

    override fun siteCreationFailed() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_FAILED)
    }

    override fun siteCreationProcessCanceled() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_CANCELED)
    }

    override fun siteCreationTrackingAbandoned() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_TRACKING_ABANDONED)
    }

    override fun showSiteCreationTrackingUI(progressUrl: String) {
        val tag = "SiteCreationProgressFragment"
        // A repeated call keeps the existing progress fragment and its state instead of replacing
        // it with a new one.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return

        val fragment = SiteCreationProgressFragment.getNewInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commitNowAllowingStateLoss()
    }

    override fun showSiteCreationScreen(provisioningDomain: String, productName: String, softwareName: String?) {
        val tag = "CreateSiteFragment"
        // As with the progress screen, an existing entry fragment is kept, so the presenter may
        // call this more than once.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return

        // A null softwareName falls back to the default provisioning software name resource.
        val placeholder: String = softwareName ?: getString(R.string.auth_default_provisioning_software_name)
        val fragment: CreateSiteFragment = CreateSiteFragment.getNewInstance(provisioningDomain, productName, placeholder)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commitNowAllowingStateLoss()
    }

    /**
     * Each site name the fragment reports goes straight to the presenter, which answers through
     * the validation state methods above.
     */
    override fun onNewSiteNameAvailableForValidation(cloudName: String) {
        presenter.onNewSiteNameAvailableForValidation(cloudName)
    }

    override fun onCreateSiteButtonClicked() {
        presenter.onCreateSiteButtonCLicked()
    }

    override fun onCreateSiteCanceled() {
        // Cancelling in the fragment is handled exactly like a back press, leaving the presenter
        // to decide whether to call siteCreationProcessCanceled.
        presenter.onBackPressed()
    }

    companion object {
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"

        @JvmStatic fun createNewIntent(
            context: Context,
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry,
        ): Intent {
            // Writes the same three keys that createPresenter reads; a missing one would make the
            // activity throw when it starts.
            return Intent(context, SiteCreationActivity::class.java)
                .apply {
                    putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                    putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                    putExtra(SELECTED_DOMAIN, domain)
                }
        }

        @JvmStatic fun createTestIntent(
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry
        ): Intent {
            // Carries the same extras as createNewIntent but names no target component, so it only
            // bundles the data for a caller that supplies it directly.
            return Intent()
                .apply {
                    putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                    putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                    putExtra(SELECTED_DOMAIN, domain)
                }
        }

        interface SiteCreationResult {
            companion object {

                /**
                 * These codes are the values passed to setResult in finishSiteCreationProcess.
                 * Only SITE_CREATION_SUCCESSFUL comes with the AuthSite extra.
                 */
                const val SITE_CREATION_SUCCESSFUL = 1001
                const val SITE_CREATION_CANCELED = 1002
                const val SITE_CREATION_TRACKING_ABANDONED = 1003
                const val SITE_CREATION_FAILED = 1004

                const val EXTRAS_AUTH_SITE = "EXTRAS_AUTH_SITE"

                /**
                 * Retrieves the AuthSite parcel from [intent]
                 * @throws IllegalArgumentException if the intent does not contain the required parcel
                 */
                fun getAuthSiteInExtras(intent: Intent): AuthSite {
                    return intent.getParcelableExtra(EXTRAS_AUTH_SITE) ?: throw IllegalArgumentException()
                }
            }
        }
    }
}
