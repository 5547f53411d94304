/*
 * Runs the create-site flow as an activity. It reads the account id, the selected domain and a
 * warning flag from the launching intent, and asks the injected view model for a stream of steps.
 * Each step becomes a fragment swap, a loading toggle, an error alert or a finish with a result
 * code. User actions from the hosted CreateSiteFragment arrive through the CreateSiteParentView
 * callbacks and go straight to the view model, which alone picks the next step. Injection and the
 * fragment factory must be in place before super.onCreate, so that restored fragments can be
 * rebuilt with this activity as their parent.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteFragment
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.SiteCreationProgressFragment
import com.atlassian.mobilekit.module.authentication.repository.createsite.CompleteFlow
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSite
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType
import com.atlassian.mobilekit.module.authentication.repository.createsite.HideWarning
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowCreateSiteError
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowCreateSiteScreen
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowLoadingConsent
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameAvailable
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameValidationError
import com.atlassian.mobilekit.module.authentication.repository.createsite.ShowSiteNameValidationIdle
import com.atlassian.mobilekit.module.authentication.repository.createsite.TrackSiteCreation
import com.atlassian.mobilekit.module.authentication.repository.createsite.ValidateSiteName
import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.properties.Delegates

class CreateSiteView : AbsAuthView(), CreateSiteParentView {

    /**
     * Delegates.notNull throws if this is read before inject assigns it, which is why onCreate
     * calls DiInjector.inject first.
     */
    private var createSiteViewModel: CreateSiteViewModel by Delegates.notNull()

    @Inject
    internal fun inject(createSiteViewModelProvider: Provider<CreateSiteViewModel>) {
        // The factory wraps the injected Provider so that ViewModelProvider keeps one instance per
        // activity across configuration changes. The provider is asked only when the store has no
        // instance yet.
        this.createSiteViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This unchecked cast holds only because get is called with CreateSiteViewModel.
                return createSiteViewModelProvider.get() as T
            }
        }).get(CreateSiteViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigns createSiteViewModel. Everything below reads it.
        DiInjector.inject(this)
        // super.onCreate restores saved fragments, so the factory has to be set first.
        // CreateSiteFragment takes its parent in its constructor, and the default factory cannot
        // supply that.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    CreateSiteFragment::class.java.name -> CreateSiteFragment(this@CreateSiteView)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)

        // A missing id fails fast. createNewIntent always sets this extra.
        val accountLocalId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException("localId Intent is null")
        setupView(accountLocalId, savedInstanceState)

        // Back is treated as a cancel from the fragment. The activity finishes only when a
        // CompleteFlow step later reaches processChange.
        onBackPressedDispatcher.addCallback(this) {
            onCreateSiteCanceled()
        }
    }

    private fun setupView(localId: String, savedInstanceState: Bundle?) {
        // Called before getFlowData, so any saved state is already in the view model when the
        // flow's data is requested.
        createSiteViewModel.restoreInstanceState(savedInstanceState)
        // API 33 added the typed getParcelableExtra, and older versions use the deprecated untyped
        // one. A null from either branch throws.
        val selectedDomain = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(SELECTED_DOMAIN, DomainEntry::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<DomainEntry>(SELECTED_DOMAIN)
        } ?: throw IllegalArgumentException("selectedDomain Intent is null")
        // showWarning defaults to false when the extra is absent. The observer is bound to this
        // activity's lifecycle, so steps are delivered only while it is active.
        createSiteViewModel.getFlowData(
            localId,
            selectedDomain,
            intent.getBooleanExtra(SHOW_WARNING, false),
        ).observe(this, Observer { processChange(it) })
    }

    /**
     * The view model writes its state into the bundle before super saves the rest.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        createSiteViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        createSiteViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        createSiteViewModel.onPause()
    }

    private fun processChange(createSiteStep: CreateSiteViewModel.CreateSiteStep) {
        // Drops steps that arrive while the activity is closing, so no fragment transaction runs
        // on a finishing or destroyed activity.
        if (isFinishing || isDestroyed) return

        // A null status matches the null branch and changes nothing.
        createSiteStep.status.let {
            when (it) {
                is CompleteFlow -> terminateFlow(it) // user gets out of create site flow
                is CreateSite -> showCreateSiteTrackingUI()
                is ShowCreateSiteError -> showError(it.productName, it.validationErrorType)
                is ShowCreateSiteScreen -> showCreateSiteScreen(
                    productName = it.productName,
                    provisioningDomain = it.provisioningDomain,
                    softwareName = it.softwareName,
                    showEula = it.showEula,
                    localeRequiresMarketingCommunicationOptIn = it.localeRequiresMarketingCommunicationOptIn,
                    usersChoiceOnMarketingCommunicationOptIn = it.usersChoiceOnMarketingCommunicationOptIn,
                    showWarning = it.showWarning,
                )
                is ShowSiteNameAvailable -> showSiteNameAvailable(it.siteName)
                is ShowSiteNameValidationError -> showSiteNameValidationError(it.siteNameValidationError)
                is ValidateSiteName -> showSiteNameValidationInProgress()
                is TrackSiteCreation -> showCreateSiteTrackingUI()
                is ShowLoadingConsent -> toggleLoading(R.string.auth_loading, true)
                // These are objects, so they are matched by equality rather than by an is-check.
                ShowSiteNameValidationIdle -> showSiteValidationIdle()
                HideWarning -> hideWarning()
                null -> Unit
            }
        }
    }

    // called from CreateSiteFragment
    override fun onCreateSiteButtonClicked() {
        createSiteViewModel.onCreateSiteClicked()
    }

    // called from CreateSiteFragment
    override fun onNewSiteNameAvailableForValidation(cloudName: String) {
        createSiteViewModel.validateSiteName(cloudName)
    }

    // called from CreateSiteFragment
    override fun onCreateSiteCanceled() {
        createSiteViewModel.onCreateSiteCanceled()
    }

    override fun onMarketingConsentChanged(isChecked: Boolean) {
        createSiteViewModel.onMarketingConsentChanged(isChecked)
    }

    override fun onMarketingConsentViewed(isChecked: Boolean) {
        createSiteViewModel.onMarketingConsentViewed(isChecked)
    }

    override fun onEulaViewed() {
        createSiteViewModel.onEulaViewed()
    }

    override fun onErrorAcknowledged() {
        createSiteViewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        createSiteViewModel.retryFailedOperation()
    }

    override fun onWarningDismissed(action: CreateSiteParentView.WarningDismissAction) {
        createSiteViewModel.onWarningDismissed(action)
    }

    /**
     * Three error types get alerts specific to site creation. Every other type falls back to
     * AbsAuthView, the only place productName is passed on.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.TOO_MANY_REQUESTS -> showErrorAlert(R.string.auth_site_creation_too_many_requests_error_heading, R.string.auth_site_creation_too_many_requests_error_body)
            ValidationError.Type.SITE_TRACKING_FAILED -> showErrorAlert(R.string.auth_site_creation_tracking_failed_error_heading, R.string.auth_site_creation_tracking_failed_error_body)
            ValidationError.Type.SITE_CREATION_FAILED -> showErrorAlert(R.string.auth_site_creation_failed_error_heading, R.string.auth_site_creation_failed_error_body)
            else -> super.showError(productName, errorType)
        }
    }

    private fun showSiteNameAvailable(siteName: String) {
        // findCreateSiteFragment returns null when the form is not showing, for example after the
        // progress fragment replaced it. The update is then dropped. The same holds for the
        // helpers below.
        findCreateSiteFragment()?.showSiteNameAvailableState(siteName)
    }

    private fun showSiteNameValidationInProgress() {
        findCreateSiteFragment()?.showSiteValidationInProgressState()
    }

    private fun showSiteValidationIdle() {
        findCreateSiteFragment()?.showSiteValidationIdleState()
    }

    private fun showSiteNameValidationError(siteNameValidationError: SiteNameValidationError) {
        // The validation error carries a string resource, which is resolved to text here before it
        // reaches the fragment.
        findCreateSiteFragment()?.showSiteNameValidationError(
            siteNameValidationError = getString(siteNameValidationError.errorContent),
        )
    }

    private fun hideWarning() {
        findCreateSiteFragment()?.hideWarning()
    }

    /**
     * Success returns 1001. Failure must carry an errorType; if it is null, the !! throws.
     */
    private fun terminateFlow(completeFlow: CompleteFlow) {
        if (completeFlow.isSuccess) {
            setResult(1001)
        } else {
            setResult(completeFlow.errorType!!.toResultCode())
        }
        finish()
    }

    /**
     * Example: a cancel with tracking also canceled gives 1003. Both failure reasons share 1004,
     * so the caller cannot tell them apart from the code.
     */
    private fun CreateSiteErrorType.toResultCode() = when (this) {
        CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED -> 1002
        CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED -> 1003
        CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
        CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
        -> 1004
    }

    private fun showCreateSiteTrackingUI() {
        // Both CreateSite and TrackSiteCreation call this. The tag check keeps repeated steps from
        // replacing the progress screen again.
        if (supportFragmentManager.findFragmentByTag("SiteCreationProgressFragment") != null) return

        // replace removes the CreateSiteFragment from the container. commitNowAllowingStateLoss
        // runs synchronously, so a later tag lookup sees the result at once, and it does not throw
        // after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                SiteCreationProgressFragment.getNewInstance(),
                "SiteCreationProgressFragment",
            )
            .commitNowAllowingStateLoss()
    }

    private fun showCreateSiteScreen(productName: String, provisioningDomain: String, softwareName: String?, showEula: Boolean, localeRequiresMarketingCommunicationOptIn: Boolean, usersChoiceOnMarketingCommunicationOptIn: Boolean, showWarning: Boolean) {
        // Skips a repeated step when the form already exists, for example after a restore, so the
        // user's input is kept.
        if (findCreateSiteFragment() != null) return

        // Clears the loading indicator that ShowLoadingConsent turned on.
        toggleLoading(R.string.auth_loading, false)

        val fragmentTag = "CreateSiteFragment"

        val arguments = CreateSiteFragment.createArguments(
            provisioningDomain = provisioningDomain,
            productName = productName,
            softwareName = softwareName ?: getString(R.string.auth_default_provisioning_software_name),
            localeRequiresMarketingCommunicationOptIn = localeRequiresMarketingCommunicationOptIn,
            usersChoiceOnMarketingCommunicationOptIn = usersChoiceOnMarketingCommunicationOptIn,
            showEula = showEula,
            showWarning = showWarning,
        )

        // Passing the class rather than an instance lets the fragment factory from onCreate build
        // the fragment with this activity as its parent.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                CreateSiteFragment::class.java,
                arguments,
                fragmentTag,
            )
            .commitNowAllowingStateLoss()
    }

    private fun findCreateSiteFragment(): CreateSiteFragment? {
        // Returns null when the tag is missing or the tagged fragment has another type.
        return supportFragmentManager.findFragmentByTag("CreateSiteFragment") as? CreateSiteFragment
    }

    companion object {
        const val SELECTED_DOMAIN = "SelectedDomain"
        const val SHOW_WARNING = "ShowWarning"

        /**
         * Sets the extras that onCreate and setupView require. Leaving one out makes onCreate
         * throw.
         */
        fun createNewIntent(context: Context, accountLocalId: String, domain: DomainEntry, showWarning: Boolean): Intent {
            return Intent(context, CreateSiteView::class.java)
                .putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                .putExtra(SELECTED_DOMAIN, domain)
                .putExtra(SHOW_WARNING, showWarning)
        }

        /**
         * Sets no component, so the caller supplies the target. Only the extras match
         * createNewIntent.
         */
        fun createNewTestIntent(accountLocalId: String, domain: DomainEntry, showWarning: Boolean): Intent {
            return Intent()
                .putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                .putExtra(SELECTED_DOMAIN, domain)
                .putExtra(SHOW_WARNING, showWarning)
        }
    }
}
