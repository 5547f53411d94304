/*
 * Turns the compromised-device restriction and the device's integrity status into one compliance
 * event, posted on the default channel. Both evaluate entry points feed evaluateAndUpdate. The
 * policy-response path runs a fresh integrity check first. The device-policy path reads the
 * current status and picks block variants that carry a logout secondary action. Each event object
 * is built lazily once and reused for every later post.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.ComplianceErrorEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.CompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.NonCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.LocalizedData
import com.atlassian.mobilekit.deviceintegrity.Compromised
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

@Suppress("LongParameterList")
internal class DeviceIntegrityEventOwner(
    val context: Context,
    private val deviceIntegrity: DeviceIntegrityModuleApi,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
) : AbstractEventOwner(complianceAnalytics) {

    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    override val eventId: EventId = EventId.DEVICE_INTEGRITY

    /**
     * Built at most once and reused for every compliant outcome, including the instant-app and
     * restriction-off shortcuts.
     */
    private val compliantEvent by lazy {
        CompliantEvent(eventId)
    }

    /**
     * Block event with no secondary action. The product name fills the message's format argument,
     * and the analytics reason tells this screen apart from the keystore variant.
     */
    private val compromisedDeviceBlockEvent by lazy {
        NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_block_compromised_device_title),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_block_compromised_device_message,
                        formatArgs = listOf(LocalizedData(productInfo.productName)),
                    ),
                ),
                secondaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(mapOf("reason" to "deviceCompromised")),
            ),
        )
    }

    /**
     * Same shape as the compromised block event; only the strings and the analytics reason differ.
     */
    private val hardwareBackedKeyStoreAbsenceBlockEvent by lazy {
        NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_title),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_message,
                        formatArgs = listOf(LocalizedData(productInfo.productName)),
                    ),
                ),
                secondaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(mapOf("reason" to "deviceCompromisedHardwareBackedNotFound")),
            ),
        )
    }

    /**
     * Copies the plain block event and changes only secondaryActionData to logoutActionData, so
     * the title, description and analytics stay the same. Chosen only when shouldUseExtendedEvent
     * is true.
     */
    private val compromisedDeviceBlockEventExt by lazy {
        compromisedDeviceBlockEvent.copy(
            eventDisplayDetails = compromisedDeviceBlockEvent.eventDisplayDetails.copy(
                secondaryActionData = logoutActionData,
            ),
        )
    }

    /**
     * Keystore counterpart of the extended compromised event; only the secondary action differs
     * from the plain keystore event.
     */
    private val hardwareBackedKeyStoreAbsenceBlockEventExt by lazy {
        hardwareBackedKeyStoreAbsenceBlockEvent.copy(
            eventDisplayDetails = hardwareBackedKeyStoreAbsenceBlockEvent.eventDisplayDetails.copy(
                secondaryActionData = logoutActionData,
            ),
        )
    }

    /**
     * Carries only the event id and is posted when runCheck reports failure, so no status is
     * reported for that attempt.
     */
    private val integrityFetchErrorEvent by lazy {
        ComplianceErrorEvent(
            id = eventId,
        )
    }

    /**
     * This path always asks for a fresh verdict and always posts the plain block events, without a
     * logout action.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        evaluateAndUpdate(
            atlassianPolicyResponse.isCompromisedDeviceRestricted(),
            eventStreamId,
            getFreshVerdict = true,
        )
    }

    /**
     * This path never runs a new check; it reports whatever status the integrity module already
     * holds and uses the extended block events.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        evaluateAndUpdate(
            devicePolicyApi.enforceCompromisedDeviceRestriction,
            eventStreamId,
            shouldUseExtendedEvent = true,
        )
    }

    /**
     * When a fresh verdict is requested, the integrity check is run first and its
     * resulting status is reported; otherwise the current status is reported as is.
     */
    private suspend fun evaluateAndUpdate(
        enforceCompromisedDevice: Boolean,
        eventStreamId: String,
        getFreshVerdict: Boolean = false,
        shouldUseExtendedEvent: Boolean = false,
    ) {
        // Either condition short-circuits everything else. For example, with the restriction
        // enabled on an instant app, the compliant event is posted and no integrity check runs.
        if (enforceCompromisedDevice.not() || isInstantApp()) {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
            return
        }
        // Without a fresh verdict, the status is read straight from the module, which may reflect
        // an earlier check.
        if (getFreshVerdict.not()) {
            checkForDeviceIntegrityStatus(eventStreamId, shouldUseExtendedEvent)
            return
        }
        val context = DeviceIntegrityUseCaseContext(
            screenName = GASDeviceComplianceEvents.getDeviceComplianceVerificationScreenName(),
        )
        // Suspends until the check completes. A false result sends the error event instead of
        // reading a status the check did not produce.
        val result = deviceIntegrity.runCheck(context)
        if (result.not()) {
            defaultChannel.postAsync(integrityFetchErrorEvent, eventStreamId)
        } else {
            checkForDeviceIntegrityStatus(eventStreamId, shouldUseExtendedEvent)
        }
    }

    private fun checkForDeviceIntegrityStatus(
        eventStreamId: String,
        shouldUseExtendedEvent: Boolean,
    ) {
        // Any status other than Compromised counts as compliant here.
        val currentStatus = deviceIntegrity.getCurrentStatus()
        if (currentStatus is Compromised) {
            // Keystore absence is tested first, so a compromised device that also lacks a
            // hardware-backed keystore gets the keystore-specific block screen rather than the
            // generic one.
            if (currentStatus.checkHardwareBackedKeyStoreAbsence()) {
                defaultChannel.postAsync(getHardwareBackedKeyStoreAbsenceEvent(shouldUseExtendedEvent), eventStreamId)
            } else {
                defaultChannel.postAsync(getCompromisedDeviceEvent(shouldUseExtendedEvent), eventStreamId)
            }
        } else {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
        }
    }

    private fun isInstantApp(): Boolean = context.packageManager.isInstantApp

    /**
     * Maps the flag to the extended or plain variant; touching either property triggers its lazy
     * construction on first use.
     */
    private fun getCompromisedDeviceEvent(shouldUseExtendedEvent: Boolean) =
        if (shouldUseExtendedEvent) compromisedDeviceBlockEventExt else compromisedDeviceBlockEvent

    private fun getHardwareBackedKeyStoreAbsenceEvent(shouldUseExtendedEvent: Boolean) =
        if (shouldUseExtendedEvent) hardwareBackedKeyStoreAbsenceBlockEventExt else hardwareBackedKeyStoreAbsenceBlockEvent
}
