/*
 * Runs the account-deletion flow as a single activity driven by a view model. The activity sends
 * user actions from its fragments and consent dialogs to the view model. It observes the LiveData
 * of DeleteAccountStep values that the view model returns, and turns each step into a fragment
 * swap in one container, a consent alert, a loading toggle or a finish with a result code. The
 * requestId is made once per launch and saved across recreation, so the same id always goes into
 * getDeleteAccountData. Call order matters in onCreate: injection, then requestId, then view-model
 * state restore, then observer setup.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountCanceled
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountComplete
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountNoop
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountRequestSuccess
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountStep
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.RequestFail
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.RequestStarted
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.ShowDeleteAccountConfirmationDialog
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartCanCloseRequestErrorsFlow
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartCanCloseRequestWarningsFlow
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartDeleteAccountEligibilityCheck
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartWarningInterstitialFlow
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Implements the three fragment listener interfaces plus the consent-dialog callbacks; each
 * callback only forwards to the view model, and the screen changes only when the observer receives
 * the next step.
 */
class DeleteAccountActivity : AbsVMAuthActivity(),
        DeleteAccountFragment.DeleteAccountListener,
        DeleteAccountWarningInterstitialFragment.WarningInterstitialListener,
        DeleteAccountConfirmationFragment.DeleteAccountConfirmationListener {

    /**
     * Holds a random UUID string on a fresh launch and the saved value after recreation;
     * setupObserver reads it, so it must be assigned first.
     */
    internal lateinit var requestId: String
    private lateinit var viewModel: DeleteAccountViewModel
    /**
     * Kept so that onDestroy can detach the observer from the same LiveData instance that
     * setupObserver subscribed to.
     */
    private var liveData: LiveData<DeleteAccountStep>? = null

    /**
     * Drops steps that arrive while the activity is finishing or destroyed, so no fragment
     * transaction or dialog is started on a dying activity.
     */
    private val observer = Observer<DeleteAccountStep> { step ->
        if (!isFinishing && !isDestroyed) {
            processChange(step)
        }
    }

    /**
     * ViewModelProvider is scoped to this activity, so a configuration change gets back the same
     * DeleteAccountViewModel instance rather than a new one.
     */
    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        this.viewModel = ViewModelProvider(this, factory).get(DeleteAccountViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else so that viewModel is assigned before restoreInstanceState and
        // setupObserver read it.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_delete_account_init_view)
        // A launch without the local account id fails at once with IllegalArgumentException; both
        // start and createNewTestIntent put this extra.
        val localId = intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID) ?: throw IllegalArgumentException("Intent should contain local Id")
        // A null bundle means a fresh launch and gets a new UUID. A non-null bundle is expected to
        // hold the id, which onSaveInstanceState always writes; if it is missing, the !! throws.
        requestId = savedInstanceState?.let {
            it.getString(KEY_DELETE_ACCOUNT_REQUEST_ID, null)!!
        } ?: run {
            UUID.randomUUID().toString()
        }
        // Restores view-model state before setupObserver asks for the LiveData, so the restored
        // state is in place when steps start flowing.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(localId)
    }

    override fun onDestroy() {
        super.onDestroy()
        liveData?.removeObserver(observer)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving requestId here is what lets onCreate reuse it after recreation instead of making
        // a new UUID.
        outState.putString(KEY_DELETE_ACCOUNT_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun startWarningInterstitial() {
        viewModel.startWarningInterstitialFlow()
    }

    override fun cancelCanCloseFlow() {
        viewModel.cancelCanCloseFlow()
    }

    override fun showDeleteAccountConfirmationDialog() {
        viewModel.showDeleteAccountConfirmationDialog()
    }

    override fun cancelWarningInterstitialFlow() {
        viewModel.cancelWarningInterstitialFlow()
    }

    override fun deleteAccountComplete() {
        viewModel.deleteAccountComplete()
    }

    /**
     * Back is honoured only when the fragment in the flow container implements
     * DeleteAccountBackPressHandler and returns true; with no fragment, or a fragment of any other
     * type, the press is swallowed.
     */
    override fun onBackPressed() {
        if ((supportFragmentManager.findFragmentById(R.id.delete_account_errors_warnings_view)
                as? DeleteAccountBackPressHandler)?.allowBackPress() == true) {
            super.onBackPressed()
        }
    }

    /**
     * The positive button is routed by dialog id. Exact service-type ids come from the
     * single-button alerts in handleErrors and close or acknowledge the flow. Ids with a suffix,
     * such as CAN_CLOSE.type followed by "TIMEOUT", match none of these and fall to
     * retryFailedOperation.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        when {
            id == DELETE_ACCOUNT_CONFIRMATION_ID -> viewModel.deleteAccountRequestStarted()
            id == DeleteAccountServiceType.CAN_CLOSE.type -> viewModel.cancelCanCloseFlow()
            id == DeleteAccountServiceType.DELETE.type -> viewModel.onErrorAcknowledged()
            else -> viewModel.retryFailedOperation()
        }
    }

    /**
     * Negative taps and outside dismissals share one handler, so both behave the same for every
     * dialog id.
     */
    override fun onConsentNegativeButtonClicked(id: String) {
        dismissUserDialog(id)
    }

    override fun onConsentUserDismissedDialog(id: String) {
        dismissUserDialog(id)
    }

    override fun onLinkClicked(linkType: DeleteAccountLinkType) {
        viewModel.onLinkClicked(linkType)
    }

    /**
     * Uses the first locale of the current configuration as a BCP 47 tag, falling back to the JVM
     * default locale when none is present; a device set to French (Canada) would send "fr-CA".
     */
    private fun setupObserver(localId: String) {
        val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
        val userLocale = locale?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
        liveData = viewModel.getDeleteAccountData(requestId, localId, userLocale)
        liveData?.observe(this, observer)
    }

    /**
     * Steps that end a request hide the loading indicator before showing their screen or alert.
     * RequestStarted shows it, and ShowDeleteAccountConfirmationDialog leaves it as is. Any step
     * not matched here, like DeleteAccountNoop, changes nothing.
     */
    private fun processChange(step: DeleteAccountStep) {
        when {
            // The eligibility step triggers the can-close request; its outcome comes back through
            // the observer as a started, errors, warnings or fail step.
            step == StartDeleteAccountEligibilityCheck -> viewModel.performCanCloseRequest()
            step == RequestStarted -> toggleLoading(R.string.auth_loading, true)
            step is StartCanCloseRequestErrorsFlow -> {
                toggleLoading(R.string.auth_loading, false)
                showDeleteAccountScreen(DeleteAccountFlowType.ERROR, step.errors)
            }
            step is StartCanCloseRequestWarningsFlow -> {
                toggleLoading(R.string.auth_loading, false)
                showDeleteAccountScreen(DeleteAccountFlowType.WARNING, step.warnings,
                    step.accountProfile)
            }
            step is StartWarningInterstitialFlow -> {
                toggleLoading(R.string.auth_loading, false)
                launchWarningInterstitial(step.addToBackStack, step.accountProfile, step.siteNames)
            }
            step == ShowDeleteAccountConfirmationDialog -> {
                displayDeleteAccountConfirmationDialog()
            }
            step is RequestFail -> {
                toggleLoading(R.string.auth_loading, false)
                handleErrors(step.errorType, step.serviceType)
            }
            step is DeleteAccountRequestSuccess -> {
                toggleLoading(R.string.auth_loading, false)
                showDeleteAccountConfirmationScreen(step.date)
            }
            step == DeleteAccountCanceled -> {
                // result code for a canceled deletion
                finishDeleteAccountProcess(51026)
            }
            step == DeleteAccountComplete -> {
                // result code for a completed deletion
                finishDeleteAccountProcess(51027)
            }
            step == DeleteAccountNoop -> {
                // no-op
            }
        }
    }

    /**
     * All flow screens replace the same container without a back stack entry, so only one flow
     * fragment is shown and back presses go through its DeleteAccountBackPressHandler.
     */
    private fun showDeleteAccountScreen(flowType: DeleteAccountFlowType, messageList: ArrayList<CanCloseReason>,
        accountProfile: AuthAccountProfile? = null) {
        val deleteAccountFragment = DeleteAccountFragment.start(flowType, messageList, accountProfile)
        supportFragmentManager.beginTransaction()
            .replace(R.id.delete_account_errors_warnings_view, deleteAccountFragment)
            .commit()
    }

    /**
     * With addToBackStack true, the previous fragment stays restorable under the given tag, so a
     * back press the handler allows pops to it rather than closing the activity.
     */
    private fun launchWarningInterstitial(addToBackStack: Boolean,
        accountProfile: AuthAccountProfile?, siteNames: List<String>?) {
        val fragment = DeleteAccountWarningInterstitialFragment.start(accountProfile, siteNames)
        if (addToBackStack) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.delete_account_errors_warnings_view, fragment)
                .addToBackStack("DeleteAccountWarningInterstitialFragment")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.delete_account_errors_warnings_view, fragment)
                .commit()
        }
        // Reports the launch to the view model on both branches, after the transaction is
        // committed.
        viewModel.warningInterstitialFlowStarted()
    }

    /**
     * The fixed id links this alert's positive button to deleteAccountRequestStarted and its
     * negative or dismiss to confirmationDialogDismissed.
     */
    private fun displayDeleteAccountConfirmationDialog() {
        showConsentAlert(
            id = DELETE_ACCOUNT_CONFIRMATION_ID,
            title = getString(R.string.auth_delete_confirmation_alert_dialog_title_text),
            message = getString(R.string.auth_delete_confirmation_alert_dialog_message_text),
            positiveButtonText = getString(R.string.auth_delete_confirmation_alert_dialog_positive_button_text),
            negativeButtonText = getString(android.R.string.cancel)
        )
    }

    /**
     * The date string from DeleteAccountRequestSuccess is passed through unchanged to the
     * confirmation fragment.
     */
    private fun showDeleteAccountConfirmationScreen(date: String) {
        val deleteAccountFragment = DeleteAccountConfirmationFragment.start(date)
        supportFragmentManager.beginTransaction()
            .replace(R.id.delete_account_errors_warnings_view, deleteAccountFragment)
            .commit()
    }

    /**
     * CAN_CLOSE_FORBIDDEN gets a full error screen; every other type gets a consent alert.
     * Retryable types (IO, timeout, no connectivity) add the error name to the id so the positive
     * button retries. The rest use the bare service type so the positive button cancels or
     * acknowledges.
     */
    private fun handleErrors(errorType: ValidationError.Type, serviceType: DeleteAccountServiceType) {
        when (errorType) {
            ValidationError.Type.CAN_CLOSE_FORBIDDEN -> {
                // Builds a one-item reason list with a local code and message, since this error
                // carries no server-side reasons for the screen to list.
                showDeleteAccountScreen(DeleteAccountFlowType.ERROR_FORBIDDEN,
                    arrayListOf<CanCloseReason>(
                        CanCloseReason(
                            code = ERROR_FORBIDDEN_CODE,
                            message = getString(R.string.auth_delete_managed_account_error_screen_message)
                        )
                    )
                )
            }
            ValidationError.Type.TOO_MANY_REQUESTS -> {
                showConsentAlert(
                    id = serviceType.type,
                    title = getString(R.string.auth_delete_error_too_many_requests_title),
                    message = getString(R.string.auth_delete_error_too_many_requests_message),
                    positiveButtonText = getString(android.R.string.ok)
                )
            }
            ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN -> {
                showConsentAlert(
                    id = serviceType.type,
                    title = getString(R.string.auth_delete_account_unable_to_delete_title),
                    message = getString(R.string.auth_delete_account_request_forbidden_message),
                    positiveButtonText = getString(android.R.string.ok)
                )
            }
            // Here the positive button is Retry and the negative is OK; OK reaches
            // dismissUserDialog, whose prefix match still recognises the suffixed id.
            ValidationError.Type.IO_ERROR -> {
                showConsentAlert(
                    id = serviceType.type + errorType.name,
                    title = getString(R.string.auth_delete_account_unable_to_continue),
                    message = getString(R.string.auth_login_io_error),
                    positiveButtonText = getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    negativeButtonText = getString(android.R.string.ok)
                )
            }
            ValidationError.Type.TIMEOUT -> {
                showConsentAlert(
                    id = serviceType.type + errorType.name,
                    title = getString(R.string.auth_delete_account_unable_to_continue),
                    message = getString(R.string.auth_login_timeout_error),
                    positiveButtonText = getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    negativeButtonText = getString(android.R.string.ok)
                )
            }
            ValidationError.Type.NO_CONNECTIVITY -> {
                showConsentAlert(
                    id = serviceType.type + errorType.name,
                    title = getString(R.string.auth_delete_account_unable_to_continue),
                    message = getString(R.string.auth_login_instance_no_network_error),
                    positiveButtonText = getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    negativeButtonText = getString(android.R.string.ok)
                )
            }
            else -> {
                showConsentAlert(
                    id = serviceType.type,
                    title = getString(R.string.auth_delete_account_error_generic_title),
                    message = getString(R.string.auth_delete_account_error_generic_message),
                    positiveButtonText = getString(android.R.string.ok)
                )
            }
        }
    }

    /**
     * Prefix matching covers both bare and suffixed service-type ids. The CAN_CLOSE prefix is
     * checked first, the confirmation id must match exactly, and any id matching none of these is
     * ignored.
     */
    private fun dismissUserDialog(id: String) {
        when {
            id.startsWith(DeleteAccountServiceType.CAN_CLOSE.type) -> {
                viewModel.cancelCanCloseFlow()
            }
            id == DELETE_ACCOUNT_CONFIRMATION_ID -> {
                viewModel.confirmationDialogDismissed()
            }
            id.startsWith(DeleteAccountServiceType.DELETE.type) -> {
                viewModel.onErrorAcknowledged()
            }
        }
    }

    private fun finishDeleteAccountProcess(resultCode: Int) {
        // The result is set before finish so the launching caller receives this code.
        setResult(resultCode)
        finish()
    }

    companion object {
        /**
         * Bundle and intent keys, plus the fixed dialog id and reason code; only this class reads
         * them.
         */
        private const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        private const val KEY_DELETE_ACCOUNT_REQUEST_ID = "KEY_DELETE_ACCOUNT_REQUEST_ID"
        private const val DELETE_ACCOUNT_CONFIRMATION_ID = "DELETE_ACCOUNT_CONFIRMATION_ID"
        private const val ERROR_FORBIDDEN_CODE = "ERROR_FORBIDDEN_CODE"

        /**
         * Launches through the given Launcher with requestCode, so the result codes set in
         * finishDeleteAccountProcess come back to that caller.
         */
        @JvmStatic
        fun start(launcher: Launcher, requestCode: Int, localId: String) {
            val deleteAccountIntent = Intent(launcher.context, DeleteAccountActivity::class.java)
            deleteAccountIntent.putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            launcher.launch(deleteAccountIntent, requestCode)
        }

        /**
         * Builds an intent with no target component that carries only the local-id extra, the one
         * extra onCreate requires.
         */
        fun createNewTestIntent(localId: String): Intent {
            val intent = Intent()
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            return intent
        }
    }
}
