/*
 * Shows a device-compliance screen and carries out the actions a view model asks for. The activity
 * reads a NonCompliantEvent from its launch intent and keeps a request id across recreation. It
 * then observes a stream of tracker steps from the view model. A step either draws a Compose view
 * with optional primary and secondary buttons, shows a policy-update error alert, or starts an
 * intent, a Play Store launch, a policy update or a logout. Error acknowledgements and started
 * actions are reported back to the view model, which produces the next step.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicecompliance.repo.ShowComplianceError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyUpdateError
import com.atlassian.mobilekit.devicecompliance.repo.StartTrackerComplianceAction
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class DeviceComplianceTrackerActivity : AbsDeviceComplianceActivity() {

    @Inject
    internal lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo

    private lateinit var viewModel: DeviceComplianceTrackerViewModel
    private lateinit var requestId: String

    /**
     * Runs when the DI component injects this activity in onCreate. The factory returns the
     * provider's instance, and ViewModelProvider only calls a factory when its store has no view
     * model yet, so a recreated activity gets the same view model back.
     */
    @Inject
    internal fun inject(trackerViewModel: Provider<DeviceComplianceTrackerViewModel>) {
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return trackerViewModel.get() as T
                }
            }).get(DeviceComplianceTrackerViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to run before viewModel is used below, because the lateinit viewModel is only
        // assigned by inject.
        DeviceComplianceContainer.component.inject(this)
        super.onCreate(savedInstanceState)
        // On first creation a random id is made; after recreation the saved id is reused, so the
        // view model always gets the same id for this screen. The !! throws if saved state lacks
        // the key, but onSaveInstanceState always writes it.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }
        // The screen cannot run without its event; createNewIntent puts this extra in.
        val deviceComplianceEvent = intent.getParcelableExtra<Event.NonCompliantEvent>(KEY_DEVICE_COMPLIANCE_INFO)
            ?: throw IllegalArgumentException("The DeviceComplianceTrackerActivity intent should contain compliance data")

        // Restored before setupObserver, so any saved view model state is in place when tracker
        // data is first requested.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(requestId, deviceComplianceEvent)

        // Consume back presses so they do nothing on this screen
        onBackPressedDispatcher.addCallback { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress dialog still shown as the activity goes away.
        dismissProgressDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to keep the request id stable.
        outState.putString(KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
    }

    /**
     * Closing an error dialog counts as acknowledging the error.
     */
    override fun onUserDismissedDialog() {
        viewModel.onErrorAcknowledged()
    }

    override fun onConsentNegativeButtonClicked(id: String) {
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // Only the policy-update alert shown by processChange is acknowledged; other ids are
        // ignored.
        if (id == ID_UPDATE_POLICY_ERROR) {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        if (id == ID_UPDATE_POLICY_ERROR) {
            viewModel.onErrorAcknowledged()
        }
    }

    /**
     * Lets code holding this activity hand a newer event to the view model while the screen is
     * open.
     */
    fun updateComplianceEvent(event: Event.NonCompliantEvent) {
        viewModel.updateComplianceEvent(event)
    }

    private fun setupObserver(requestId: String, deviceComplianceEvent: Event.NonCompliantEvent) {
        viewModel
            .getDeviceComplianceTrackerData(requestId, deviceComplianceEvent)
            .observe(
                this,
                { trackerStep ->
                    if (!isFinishing && !isDestroyed && trackerStep != null) {
                        processChange(trackerStep)
                    }
                }
            )
    }

    private fun processChange(step: DeviceComplianceTrackerStep) {
        // Each handled status first hides the progress dialog. UpdatePolicy and StartLogout then
        // show it again, so it stays up until the next step. For example, UpdatePolicy shows the
        // update text, and a following ShowComplianceError hides it and draws the view.
        when (step.status) {
            is ShowComplianceError -> {
                dismissProgressDialog()
                // The !! assumes ShowComplianceError steps always carry an event; it throws
                // otherwise.
                configureComplianceView(
                    step.deviceComplianceEvent!!,
                    step.showPrimaryAction,
                    step.showSecondaryAction
                )
            }
            is ShowPolicyUpdateError -> {
                dismissProgressDialog()
                showConsentAlert(
                    ID_UPDATE_POLICY_ERROR,
                    getString(R.string.devicecompliance_error_title_fetch_policy),
                    getString(R.string.devicecompliance_error_msg_fetch_policy),
                    getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok)
                )
            }
            is StartTrackerComplianceAction -> {
                dismissProgressDialog()
                val action = step.status.action
                when (action) {
                    is StartIntent -> {
                        startIntent(action.intentAction, TAG)
                        // Tells the view model that the external action was launched. The in-app
                        // actions below only show progress and do not report this.
                        viewModel.complianceActionStarted()
                    }
                    is StartPlayStore -> {
                        launchPlayStore(action.instantAppKey, TAG)
                        viewModel.complianceActionStarted()
                    }
                    UpdatePolicy -> {
                        showProgressDialog(R.string.devicecompliance_progress_dialog_update_text)
                    }
                    StartLogout -> {
                        showProgressDialog(R.string.devicecompliance_logout_progress_dialog_text)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    private fun configureComplianceView(
        deviceComplianceEvent: Event.NonCompliantEvent,
        showPrimaryAction: Boolean,
        showSecondaryAction: Boolean
    ) {
        val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails

        // A hidden button gets null data and a no-op click handler, so the compose view has
        // nothing to show and nothing to run. For example, showPrimaryAction false with
        // showSecondaryAction true leaves only the secondary button wired to the view model.
        val (primaryActionData, primaryAction) = if (showPrimaryAction) {
            eventDisplayDetails.primaryActionData to { viewModel.onPrimaryActionClicked() }
        } else {
            null to {}
        }

        val (secondaryActionData, secondaryAction) = if (showSecondaryAction) {
            eventDisplayDetails.secondaryActionData to { viewModel.onSecondaryActionClicked() }
        } else {
            null to {}
        }

        // A new ComposeView replaces the whole content each time a ShowComplianceError step
        // arrives.
        val complianceView = ComposeView(this)
        complianceView.setContent {
            DeviceComplianceComposeView(
                deviceComplianceProductInfo.productLogo,
                eventDisplayDetails.titleData,
                eventDisplayDetails.descriptionData,
                primaryActionData,
                primaryAction,
                secondaryActionData,
                secondaryAction
            )
        }

        setContentView(complianceView)
    }

    private fun showProgressDialog(@StringRes message: Int) {
        toggleLoading(message, true)
    }

    private fun dismissProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_update_text, false)
    }

    companion object {
        private const val TAG = "DeviceComplianceTrackerActivity"
        const val KEY_DEVICE_COMPLIANCE_INFO = "KEY_DEVICE_COMPLIANCE_INFO"
        const val KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID =
            "KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID"
        const val ID_UPDATE_POLICY_ERROR = "ID_UPDATE_POLICY_ERROR"

        /**
         * Builds the only kind of intent onCreate accepts, because onCreate throws if the event
         * extra is missing.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            deviceComplianceEvent: Event.NonCompliantEvent
        ): Intent {
            val intent = Intent(context, DeviceComplianceTrackerActivity::class.java)
            intent.putExtra(KEY_DEVICE_COMPLIANCE_INFO, deviceComplianceEvent)
            return intent
        }
    }
}
