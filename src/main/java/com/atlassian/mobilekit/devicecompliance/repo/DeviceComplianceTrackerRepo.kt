/*
 * Keeps per-request state for a device compliance tracker screen: the non-compliant event being
 * shown, a verification status, and whether the primary and secondary action buttons are visible.
 * Entries start in buildNewEntry and change through the superclass's update and updateAsync, keyed
 * by request id. A button click records analytics and sets the status to
 * StartTrackerComplianceAction. It then either asks the registered logout listener to log out all
 * accounts or starts a background policy update, whose result sets the status to
 * ShowComplianceError or ShowPolicyUpdateError. A screen analytics event is recorded whenever a
 * new or changed event is displayed.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator
import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OpenClassDebug
internal open class DeviceComplianceTrackerRepo(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator
) : AbstractLiveDataRepository<DeviceComplianceTrackerRequest, DeviceComplianceTrackerRepoData>(KET_DEVICE_COMPLIANCE_TRACKER_REPO) {
    /**
     * The first constant is the key passed to the superclass constructor; LOGOUT_REASON is the
     * reason string sent with every logout request from handleOnClick.
     */
    companion object {
        private const val KET_DEVICE_COMPLIANCE_TRACKER_REPO = "KET_DEVICE_COMPLIANCE_TRACKER_REPO"
        const val LOGOUT_REASON = "MAM Logout"
    }

    /**
     * Builds the first state for a request: it records the screen view, starts in
     * ShowComplianceError and derives button visibility from the event's display details.
     */
    override fun buildNewEntry(request: DeviceComplianceTrackerRequest): DeviceComplianceTrackerRepoData {
        val nonCompliantEvent = request.deviceComplianceEvent
        val eventDisplayDetails = nonCompliantEvent.eventDisplayDetails
        trackScreenEvent(eventDisplayDetails)
        val (primaryActionEnabled, secondaryActionEnabled) = getPrimaryAndSecondaryActionDisplay(eventDisplayDetails)
        return DeviceComplianceTrackerRepoData(
            request,
            ShowComplianceError,
            primaryActionEnabled,
            secondaryActionEnabled
        )
    }

    /**
     * Compares with the stored event by equality. An equal event leaves the state untouched and
     * records no second screen view. A different one replaces the request, resets the status to
     * ShowComplianceError and recomputes button visibility.
     */
    fun updateComplianceEvent(requestId: String, deviceComplianceEvent: Event.NonCompliantEvent) {
        update(requestId) { stateData ->
            val finalStateData =
                if (deviceComplianceEvent != stateData.request.deviceComplianceEvent) {
                    val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails
                    trackScreenEvent(eventDisplayDetails)
                    val (primaryActionEnabled, secondaryActionEnabled) = getPrimaryAndSecondaryActionDisplay(eventDisplayDetails)

                    stateData.copy(
                        request = DeviceComplianceTrackerRequest(requestId, deviceComplianceEvent),
                        status = ShowComplianceError,
                        showPrimaryAction = primaryActionEnabled,
                        showSecondaryAction = secondaryActionEnabled
                    )
                } else {
                    stateData
                }
            finalStateData
        }
    }

    /**
     * Returns the status to ShowComplianceError, for instance after a failed policy update set
     * ShowPolicyUpdateError.
     */
    fun onErrorAcknowledged(requestId: String) {
        update(requestId) { stateData ->
            stateData.copy(status = ShowComplianceError)
        }
    }

    /**
     * Takes the stored event's primary action and its analytics data and hands both to
     * handleOnClick.
     */
    fun onPrimaryActionClicked(requestId: String) {
        with(requestId) { stateData ->
            val primaryActionData = stateData.request.deviceComplianceEvent.eventDisplayDetails.primaryActionData!! // primary action is enabled so primary action data cannot be null
            handleOnClick(requestId, primaryActionData.action, primaryActionData.actionAnalyticsData)
        }
    }

    /**
     * Same as the primary click, using the secondary action data.
     */
    fun onSecondaryActionClicked(requestId: String) {
        with(requestId) { stateData ->
            val secondaryActionData = stateData.request.deviceComplianceEvent.eventDisplayDetails.secondaryActionData!! // secondary action is enabled so secondary action data cannot be null
            handleOnClick(requestId, secondaryActionData.action, secondaryActionData.actionAnalyticsData)
        }
    }

    /**
     * Makes the same status change as onErrorAcknowledged.
     */
    fun complianceActionStarted(requestId: String) {
        update(requestId) { stateData ->
            stateData.copy(status = ShowComplianceError)
        }
    }

    private fun handleOnClick(requestId: String, action: EventAction, actionAnalyticsData: EventActionAnalyticsData) {
        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerClickEvent(actionAnalyticsData.actionSubjectId))
        // The status is set before any follow-up work starts, so a later policy-update result can
        // overwrite it.
        update(requestId) { stateData ->
            stateData.copy(status = StartTrackerComplianceAction(action))
        }
        // Logout runs only when a listener is registered. Actions other than StartLogout and
        // UpdatePolicy end with just the click event and the status change.
        if (action == StartLogout) {
            deviceComplianceLogoutLocator.logoutListener?.requestAllAccountsLogout(LOGOUT_REASON)
        } else if (action == UpdatePolicy) {
            startPolicyUpdate(requestId)
        }
    }

    /**
     * Launches on a fresh scope using the io dispatcher and returns the Job. The update result is
     * written back through updateAsync.
     */
    private fun startPolicyUpdate(requestId: String) = CoroutineScope(dispatcherProvider.io).launch {
        val devicePolicyCoreRemoteModuleRequestContext = DevicePolicyCoreUseCaseContext(
            screenName = GASDeviceComplianceEvents.getDeviceComplianceTrackerScreenName()
        )
        devicePolicyCoreModuleApi.updatePolicies(devicePolicyCoreRemoteModuleRequestContext) { result ->
            updateAsync(requestId) { stateData ->

                val verificationStatus =
                    when (result) {
                        // MAMDisabled is handled like Success and returns to the compliance error
                        // screen; any Error maps to ShowPolicyUpdateError.
                        DevicePolicyUpdateResult.Success, DevicePolicyUpdateResult.MAMDisabled -> ShowComplianceError
                        is DevicePolicyUpdateResult.Error -> ShowPolicyUpdateError
                    }
                stateData.copy(
                    status = verificationStatus
                )
            }
        }
    }

    /**
     * A button shows only if its action data exists, and a StartLogout action also needs a
     * registered logout listener. For example, with primary StartLogout, secondary UpdatePolicy
     * and no listener, the result is (false, true).
     */
    internal fun getPrimaryAndSecondaryActionDisplay(eventDisplayDetails: EventDisplayDetails): Pair<Boolean, Boolean> {
        val primaryActionData = eventDisplayDetails.primaryActionData
        val secondaryActionData = eventDisplayDetails.secondaryActionData
        val primaryAction = primaryActionData?.action
        val secondaryAction = secondaryActionData?.action
        val primaryActionEnabled = primaryActionData != null && (primaryAction != StartLogout || deviceComplianceLogoutLocator.logoutListener != null)
        val secondaryActionEnabled = secondaryActionData != null && (secondaryAction != StartLogout || deviceComplianceLogoutLocator.logoutListener != null)
        return Pair(primaryActionEnabled, secondaryActionEnabled)
    }

    /**
     * Sends the tracker screen event with the displayed event's own screen analytics attributes.
     * It is called for each new entry and each changed event.
     */
    internal fun trackScreenEvent(eventDisplayDetails: EventDisplayDetails) {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.deviceComplianceTrackerScreenEvent,
            eventDisplayDetails.screenAnalyticsData.attributes
        )
    }

    override fun retry(data: DeviceComplianceTrackerRepoData) {}
}
