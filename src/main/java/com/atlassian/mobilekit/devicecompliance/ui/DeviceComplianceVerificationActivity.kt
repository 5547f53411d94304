/*
 * Runs a device compliance check as a screen and returns its outcome as the activity result. It
 * reads the account data from the launching intent and gets its view model through an injected
 * provider. It then observes a LiveData of verification steps, keyed by a request id that survives
 * recreation. Each step's status becomes a progress indicator, an error alert, a Compose screen,
 * an outside action, or a finish with a result code. Dialog buttons and the back key report back
 * to the view model, which drives the next step. The observer is removed when the activity
 * finishes or is destroyed.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationCanceled
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationFailed
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationSuccess
import com.atlassian.mobilekit.devicecompliance.repo.ShowEvalTimeoutError
import com.atlassian.mobilekit.devicecompliance.repo.ShowEvaluationError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyFetchError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyStorageError
import com.atlassian.mobilekit.devicecompliance.repo.StartFetchPolicy
import com.atlassian.mobilekit.devicecompliance.repo.StartVerifyAction
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class DeviceComplianceVerificationActivity : AbsDeviceComplianceActivity() {
    private lateinit var complianceAccountData: DeviceComplianceAccountData
    private lateinit var requestId: String
    /**
     * Stays null until setupObserver runs. stopObserving uses a safe call, so it does nothing if
     * no LiveData was ever obtained.
     */
    private var liveData: LiveData<DeviceComplianceVerificationStep>? = null
    private lateinit var viewModel: DeviceComplianceVerificationViewModel
    @Inject
    internal fun inject(verificationViewModel: Provider<DeviceComplianceVerificationViewModel>) {
        // The factory ignores modelClass and always returns the provider's instance.
        // ViewModelProvider only calls create when this activity's store holds no such view model.
        // After a configuration change the stored instance is reused and the provider is not asked
        // for a new one.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = verificationViewModel.get() as T
            }
        )[DeviceComplianceVerificationViewModel::class]
    }
    @Inject
    internal lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModel and deviceComplianceProductInfo are set before any
        // later line in onCreate reads them.
        DeviceComplianceContainer.component.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra throws and aborts the launch. createNewIntent always puts this extra.
        complianceAccountData = intent.getParcelableExtra<DeviceComplianceAccountData>(KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA)
            ?: throw IllegalArgumentException(
                "The DeviceComplianceVerificationActivity intent should contain compliance data"
            )
        // A fresh UUID is made on first creation. After recreation the id saved in
        // onSaveInstanceState is reused, so the view model is asked for the same request. The !!
        // expects that key to be present in any saved bundle.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }
        // This runs before setupObserver, so the view model's saved state is back in place when
        // the step LiveData is requested.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver()
        // The callback replaces the default back behaviour. The activity does not finish here; it
        // finishes only when a canceled step reaches processChange.
        onBackPressedDispatcher.addCallback {
            viewModel.complianceVerificationCanceled()
        }
    }
    override fun onStart() {
        super.onStart()
        viewModel.setActivityBackgroundState(false)
    }
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations) {
            // The activity is going into the background rather than being recreated,
            // so the view model is told about the background state
            viewModel.setActivityBackgroundState(true)
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
    }
    override fun onUserDismissedDialog() {
        viewModel.onErrorAcknowledged()
    }
    /**
     * Both retryable error dialogs share these handlers. The positive button retries, while the
     * negative button or a dismissal acknowledges the error. Any other dialog id is ignored.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        if (id == ID_FETCH_POLICY_ERROR || id == ID_TIMEOUT_ERROR) viewModel.retryAfterError()
    }
    override fun onConsentNegativeButtonClicked(id: String) {
        if (id == ID_FETCH_POLICY_ERROR || id == ID_TIMEOUT_ERROR) viewModel.onErrorAcknowledged()
    }
    override fun onConsentUserDismissedDialog(id: String) {
        if (id == ID_FETCH_POLICY_ERROR || id == ID_TIMEOUT_ERROR) viewModel.onErrorAcknowledged()
    }
    private fun setupObserver() {
        liveData = viewModel.getDeviceComplianceVerificationData(requestId, complianceAccountData)
        liveData?.observe(this, observer)
    }
    override fun onDestroy() {
        super.onDestroy()
        stopObserving()
    }
    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, for example one
     * emitted just after finishWithResult.
     */
    private val observer = Observer<DeviceComplianceVerificationStep> { deviceComplianceStep ->
        if (!isFinishing && !isDestroyed) {
            processChange(deviceComplianceStep)
        }
    }
    /**
     * Statuses compared with == are single values, and those checked with `is` carry data. For
     * example, StartVerifyAction holding StartIntent dismisses progress, starts the intent and
     * then tells the view model the action started. An action that is neither StartIntent nor
     * StartPlayStore only dismisses progress.
     */
    private fun processChange(deviceComplianceStep: DeviceComplianceVerificationStep) {
        val status = deviceComplianceStep.status
        if (status == StartFetchPolicy) {
            showProgressDialog()
        } else if (status == ShowPolicyFetchError) {
            dismissProgressDialog()
            showPolicyFetchError()
        } else if (status == ShowEvaluationError || status == ShowEvalTimeoutError) {
            dismissProgressDialog()
            showUnexpectedError()
        } else if (status == DeviceComplianceVerificationCanceled) {
            // A canceled step finishes with result code 1191.
            finishWithResult(1191)
        } else if (status == DeviceComplianceVerificationSuccess) {
            // A successful verification finishes with result code 1190.
            finishWithResult(1190)
        } else if (status is DeviceComplianceVerificationFailed) {
            dismissProgressDialog()
            showComplianceView(status.deviceComplianceEvent)
        } else if (status == ShowPolicyStorageError) {
            dismissProgressDialog()
            showPolicyStorageError()
        } else if (status is StartVerifyAction) {
            dismissProgressDialog()
            val action = status.action
            if (action is StartIntent) {
                startIntent(action.intentAction, TAG)
                viewModel.complianceActionStarted()
            } else if (action is StartPlayStore) {
                launchPlayStore(action.instantAppKey, TAG)
                viewModel.complianceActionStarted()
            }
        }
    }
    /**
     * The result is set before finish so the caller receives it. The observer is removed here so
     * no further steps are processed while the activity is finishing.
     */
    private fun finishWithResult(resultCode: Int) {
        dismissProgressDialog()
        setResult(resultCode)
        stopObserving()
        finish()
    }
    private fun stopObserving() {
        liveData?.removeObserver(observer)
    }
    /**
     * Progress is shown and hidden through the same string resource, toggled by the boolean.
     */
    private fun showProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_text, true)
    }
    private fun dismissProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_text, false)
    }
    /**
     * The alert carries ID_FETCH_POLICY_ERROR, which routes its buttons to the consent callbacks
     * above: retry calls retryAfterError and OK acknowledges.
     */
    private fun showPolicyFetchError() {
        showConsentAlert(
            ID_FETCH_POLICY_ERROR,
            getString(R.string.devicecompliance_error_title_fetch_policy),
            getString(R.string.devicecompliance_error_msg_fetch_policy),
            getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
            getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok)
        )
    }
    private fun showUnexpectedError() {
        showConsentAlert(
            ID_TIMEOUT_ERROR,
            getString(R.string.devicecompliance_error_title_unexpected),
            getString(R.string.devicecompliance_error_msg_unexpected),
            getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
            getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok)
        )
    }
    /**
     * This alert gets no id and offers no retry, so the consent callbacks never handle it.
     */
    private fun showPolicyStorageError() {
        showErrorAlert(R.string.devicecompliance_error_title_store_policy, R.string.devicecompliance_error_msg_store_policy)
    }
    /**
     * The whole content view is replaced by a Compose screen built from the event's display
     * details and the product logo. The primary button only reports the click to the view model,
     * which decides the next step.
     */
    private fun showComplianceView(deviceComplianceEvent: Event.NonCompliantEvent) {
        val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails
        val composeView = ComposeView(this).apply {
            setContent {
                DeviceComplianceComposeView(
                    productLogo = deviceComplianceProductInfo.productLogo,
                    titleData = eventDisplayDetails.titleData,
                    descriptionData = eventDisplayDetails.descriptionData,
                    primaryActionData = eventDisplayDetails.primaryActionData,
                    primaryButtonClickListener = { viewModel.onComplianceActionClicked() }
                )
            }
        }
        setContentView(composeView)
    }
    companion object {
        /**
         * Only this activity reads and writes this key, to keep the request id across recreation.
         */
        private const val KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID = "KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID"
        /**
         * Public so callers can build the intent themselves; onCreate requires this extra.
         */
        const val KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA = "KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA"
        private const val TAG = "DeviceComplianceVerificationActivity"
        /**
         * These ids tie each alert to its button callbacks; both retryable errors use one of these
         * two.
         */
        private const val ID_FETCH_POLICY_ERROR = "ID_FETCH_POLICY_ERROR"
        private const val ID_TIMEOUT_ERROR = "ID_TIMEOUT_ERROR"
        @JvmStatic
        fun createNewIntent(context: Context, deviceComplianceAccountData: DeviceComplianceAccountData): Intent =
            Intent(context, DeviceComplianceVerificationActivity::class.java).apply {
                putExtra(KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA, deviceComplianceAccountData)
            }
    }
}
