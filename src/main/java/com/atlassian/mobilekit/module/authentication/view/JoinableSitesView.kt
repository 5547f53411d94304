/*
 * An Android activity runs the joinable-sites flow. It reads a local account id, an account
 * profile, a selected domain and a site-creation flag from its launching intent, asks the view
 * model for a stream of flow steps, and handles each step in processChange: toggling the spinner,
 * swapping fragments, showing a consent dialog, launching email reverification or compliance
 * verification, or finishing with a result. User actions from child fragments and the consent
 * dialog, lifecycle events and activity results all go back to the view model, which decides the
 * next step. Injection runs first in onCreate so the lateinit view model exists before setupView
 * uses it.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.fragment.SiteJoiningProgressFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.AddJoinSiteToStateStore
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.CancelReverifyEmail
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.CompleteFlow
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinSite
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.LoadJoinableSites
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowComplianceVerification
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowJoinableSitesFlowError
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowJoinableSitesScreen
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.ShowReverifyEmail
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.StartReverifyEmailConsent
import com.atlassian.mobilekit.module.authentication.viewmodel.JoinableSitesViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

/**
 * Acts as the parent for both the joinable-sites fragments and the consent dialog, so their button
 * callbacks arrive here and are forwarded to the view model.
 */
class JoinableSitesView : AbsAuthView(), JoinableSiteParentView, UserConsentFragment.UserConsentFragmentParent {

    /**
     * Set only by inject; reading it before DiInjector.inject has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var joinableSitesViewModel: JoinableSitesViewModel

    /**
     * Holds the value of the KEY_LOCAL_ACCOUNT_ID extra; onCreate throws if that extra is missing,
     * so after onCreate it is non-null and setupView can use !! on it.
     */
    internal var requestId: String? = null

    /**
     * Method injection builds the view model through ViewModelProvider scoped to this activity, so
     * a recreated activity gets the same view model instance back.
     */
    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        joinableSitesViewModel = ViewModelProvider(this, factory).get(JoinableSitesViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DiInjector.inject(this)

        super.onCreate(savedInstanceState)

        // A missing account id extra aborts activity creation with IllegalArgumentException rather
        // than running the flow without it.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException("localId Intent is null")

        setupView(savedInstanceState)
    }

    private fun setupView(savedInstanceState: Bundle?) {
        // Restoring comes first so any saved view model state is in place before getFlowData
        // starts the flow.
        joinableSitesViewModel.restoreInstanceState(savedInstanceState)

        // The profile and domain extras are required and throw when absent, while canCreateNewSite
        // defaults to true; every step the returned stream emits goes to processChange.
        joinableSitesViewModel.getFlowData(
            requestId!!,
            intent.getParcelableExtra(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException("authProfile Intent is null"),
            intent.getParcelableExtra(SELECTED_DOMAIN) ?: throw IllegalArgumentException("selectedDomain Intent is null"),
            intent.getBooleanExtra(CAN_CREATE_NEW_SITE, true)
        ).observe(this) {
            processChange(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its own state into the same bundle before the framework saves the
        // activity.
        joinableSitesViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Pause and resume are mirrored to the view model: it is told before the activity pauses
        // and after it resumes.
        joinableSitesViewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        joinableSitesViewModel.onResume()
    }

    /**
     * Any result for OAUTH_REVERIFY_REQUEST_ID, whatever its result code, is reported as
     * reverifyCanceled(false). For the compliance request, 1190 completes and 1191 cancels; any
     * other result code is ignored. Every call still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OAUTH_REVERIFY_REQUEST_ID -> joinableSitesViewModel.reverifyCanceled(false)
            COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE -> {
                // Result codes returned by the compliance verification screen
                when (resultCode) {
                    1190 -> joinableSitesViewModel.complianceVerificationCompleted()
                    1191 -> joinableSitesViewModel.complianceVerificationCanceled()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The view model is told the flow was canceled before the default back handling closes the
        // activity.
        onJoinableSitesCanceled()
        super.onBackPressed()
    }

    override fun onErrorAcknowledged() {
        joinableSitesViewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        joinableSitesViewModel.retryFailedOperation()
    }

    override fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        joinableSitesViewModel.joinSiteButtonClicked(siteSelected)
    }

    override fun transitionToSiteCreationScreen() {
        joinableSitesViewModel.launchSiteCreationScreen()
    }

    override fun onJoinableSitesCanceled() {
        // Cancellation always passes the fixed code 5002 to the view model.
        joinableSitesViewModel.cancelJoinableSitesFlow(5002)
    }

    override fun trackSiteSelected() {
        joinableSitesViewModel.trackSiteSelected()
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // Only CONSENT_ID_REVERIFY_EMAIL is handled; callbacks with any other consent id do
        // nothing.
        when (id) {
            CONSENT_ID_REVERIFY_EMAIL -> joinableSitesViewModel.userConsentReceivedForReverify()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        when (id) {
            // A negative click and a dismissal both call reverifyCanceled with its default
            // argument, unlike onActivityResult, which passes false.
            CONSENT_ID_REVERIFY_EMAIL -> joinableSitesViewModel.reverifyCanceled()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        when (id) {
            CONSENT_ID_REVERIFY_EMAIL -> joinableSitesViewModel.reverifyCanceled()
        }
    }

    // Actions the view takes for each flow step emitted by the view model
    private fun processChange(joinableSitesStep: JoinableSitesViewModel.JoinableSitesStep) {
        // Steps that arrive while the activity is finishing or destroyed are dropped, so no
        // fragment transaction or launch is started on a closing activity.
        if (isFinishing || isDestroyed) {
            return
        }

        // The step's status picks the action; any status not listed falls into the empty else
        // branch and is ignored.
        when (val catchupResult = joinableSitesStep.status) {
            is LoadJoinableSites -> {
                // Start spinner UI
                toggleLoading(R.string.auth_loading, true)
            }
            is ShowJoinableSitesScreen -> {
                // Stop spinner UI
                toggleLoading(R.string.auth_loading, false)
                // The list and the flag come from the step itself, not from the intent, so the
                // view model decides what the fragment shows.
                setupJoinableSitesView(catchupResult.joinableSitesList, catchupResult.canCreateNewSite)
            }
            is AddJoinSiteToStateStore -> {
                // Stop spinner UI
                toggleLoading(R.string.auth_loading, false)
            }
            is JoinSite -> {
                // Stop spinner UI
                toggleLoading(R.string.auth_loading, false)
                // Replaces the sites list in the same container with a progress screen while the
                // join runs.
                showSiteJoiningProgressUI()
            }
            is ShowReverifyEmail -> {
                showReVerifyConsentAlert()
            }
            is StartReverifyEmailConsent -> {
                // Start email reverification
                joinableSitesStep.authTokenModuleApi.startEmailReverification(
                    Launcher.from(this),
                    catchupResult.aaId,
                    catchupResult.selectedDomain.authEnvironment,
                    OAUTH_REVERIFY_REQUEST_ID
                )
                // Reports the launch to the view model; the reverification result comes back
                // through onActivityResult under OAUTH_REVERIFY_REQUEST_ID.
                joinableSitesViewModel.startedReverifyEmailConsent()
            }
            is CancelReverifyEmail -> {
                joinableSitesViewModel.cancelReverifyEmailFlow()
            }

            /** Start of Error states */
            is ShowJoinableSitesFlowError -> {
                // Stop spinner UI
                toggleLoading(R.string.auth_loading, false)
                // Publish error message
                showError(catchupResult.productName, catchupResult.validationErrorType)
            }
            /** End of Error states */

            is CompleteFlow -> {
                // Stop spinner UI
                toggleLoading(R.string.auth_loading, false)
                // Pass data back to library user
                finishFlow(catchupResult.resultCode!!, catchupResult.joinableSitesList)
            }
            is ShowComplianceVerification -> {
                // The device compliance API comes from the step; its result returns through
                // onActivityResult under COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE.
                startComplianceVerification(
                    joinableSitesStep.deviceComplianceModuleApi, catchupResult.remoteAccountId, catchupResult.complianceEnvironment,
                    catchupResult.authenticationHeaders
                )
            }
            else -> {}
        }
    }

    /**
     * Four join-site error types map to their own heading and body strings, and three of them
     * share the tracking-failed heading. Every other type uses the base class handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            ValidationError.Type.JOIN_SITE_TRACKING_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading, R.string.auth_site_joining_tracking_failed_error_body)
            ValidationError.Type.JOIN_SITE_FAILED -> showErrorAlert(R.string.auth_site_join_failed_error_heading, R.string.auth_site_join_failed_error_body)
            ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading, R.string.auth_site_join_failed_precondition_error_body)
            ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading, R.string.auth_site_join_failed_licenses_exceeded_body)
            else -> super.showError(productName, errorType)
        }
    }

    /**
     * The tag lookup means a repeated ShowJoinableSitesScreen step, or one after recreation when
     * the fragment manager already restored the fragment, adds no second copy.
     */
    private fun setupJoinableSitesView(joinableSitesList: List<JoinableSiteParcelable>, canCreateNewSite: Boolean) {
        val existingFragment = supportFragmentManager.findFragmentByTag("JoinableSitesFragment")
        if (existingFragment == null) {
            val joinableSitesFragment = JoinableSitesFragment.getNewInstance(ArrayList(joinableSitesList), canCreateNewSite)
            // commitAllowingStateLoss lets the swap go through even if it runs after the activity
            // state was saved, at the cost that the change may not survive recreation.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, joinableSitesFragment, "JoinableSitesFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun showSiteJoiningProgressUI() {
        val existingFragment = supportFragmentManager.findFragmentByTag("SiteJoiningProgressFragment")
        if (existingFragment == null) {
            val siteJoiningProgressFragment = SiteJoiningProgressFragment.getNewInstance()
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, siteJoiningProgressFragment, "SiteJoiningProgressFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Every new reverify request shows a fresh dialog: any dialog still open under the same tag is
     * removed first.
     */
    private fun showReVerifyConsentAlert() {
        if (isFinishing.not()) {
            // Need to drop any previous fragment if not removed by user
            val previousFragment: UserConsentFragment? = supportFragmentManager.findFragmentByTag("UserConsentFragment") as UserConsentFragment?
            if (previousFragment != null) {
                // commitNow finishes the removal at once, so the old dialog is gone before the new
                // one is added under the same tag.
                supportFragmentManager.beginTransaction().remove(previousFragment).commitNowAllowingStateLoss()
            }

            val title = getString(R.string.auth_reverify_email_title)
            val message = getString(R.string.auth_reverify_email_message)
            val positiveButton = getString(R.string.auth_continue)
            val negativeButton = getString(R.string.auth_cancel)
            val fragment = UserConsentFragment.newInstance(CONSENT_ID_REVERIFY_EMAIL, title, message, positiveButton, negativeButton)
            // The dialog is added with a tag and no container view; the same tag lets the next
            // call find and remove it.
            supportFragmentManager.beginTransaction().add(fragment, "UserConsentFragment").commitAllowingStateLoss()
        }
    }

    /**
     * The list is copied into an ArrayList for the EXTRA_JOINABLE_SITE extra, and the result code
     * comes from the CompleteFlow step.
     */
    private fun finishFlow(resultCode: Int, joinableSitesList: List<JoinableSiteParcelable>?) {
        val intent = Intent()
        intent.putExtra("EXTRA_JOINABLE_SITE", ArrayList(joinableSitesList))
        finishSiteJoiningProcess(resultCode, intent)
    }

    private fun startComplianceVerification(
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        accountId: String,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ) {
        // The launcher wraps this activity so the compliance result is delivered to its
        // onActivityResult.
        deviceComplianceModuleApi.verifyCompliance(
            Launcher.from(this@JoinableSitesView),
            accountId,
            COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE,
            environment,
            authHeaders
        )
        // Tells the view model that compliance verification has been launched.
        joinableSitesViewModel.startedComplianceVerification()
    }

    /**
     * A non-null data intent is attached to the result; either way the activity finishes right
     * after setResult.
     */
    private fun finishSiteJoiningProcess(resultCode: Int, data: Intent? = null) {
        if (data != null) {
            setResult(resultCode, data)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    companion object {
        /**
         * Extra keys shared by createNewIntent, createTestIntent and setupView; the account id key
         * is a separate literal that onCreate also reads.
         */
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"
        const val CAN_CREATE_NEW_SITE = "canCreateNewSite"
        /**
         * Used both when creating the consent dialog and when matching its button and dismiss
         * callbacks.
         */
        const val CONSENT_ID_REVERIFY_EMAIL = "CONSENT_ID_REVERIFY_EMAIL"

        // Request id used to identify the email reverification response
        const val OAUTH_REVERIFY_REQUEST_ID = 9002

        // Request code used to identify the compliance verification response
        const val COMPLIANCE_VERIFICATION_SIGNUP_REQUEST_CODE = 13130

        /**
         * Puts every extra that onCreate and setupView require, so an activity started from this
         * intent passes their null checks.
         */
        fun createNewIntent(
            context: Context,
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry,
            canCreateNewSite: Boolean
        ): Intent =
            Intent(context, JoinableSitesView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
                putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            }

        /**
         * Carries the same four extras as createNewIntent but has no context or target component,
         * so it only holds the extras.
         */
        fun createTestIntent(
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry,
            canCreateNewSite: Boolean
        ): Intent =
            Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
                putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            }
    }
}
