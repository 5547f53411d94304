/*
 * Checks whether the device meets a device-encryption requirement and posts either a compliant
 * event or a blocking event to the default channel. The two evaluate overloads read the
 * requirement flag from an AtlassianPolicyResponse or from a DevicePolicyApi. Both then call one
 * shared Boolean extension, which asks the system DevicePolicyManager for its storage encryption
 * status only when encryption is required, and maps that status to a prebuilt event. Blocking
 * events are built lazily, once per owner, and fill their descriptions with the product name. Only
 * the DevicePolicyApi path selects the logout-bearing variants for the missing-manager and
 * unsupported cases.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.provider.Settings
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceEncryptionComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.LocalizedData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the encryption state from the system DevicePolicyManager through the given context. It
 * posts only to defaultChannel, and the base class receives the analytics instance.
 */
internal class DeviceEncryptionEventOwner(
    val context: Context,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Coroutine scope for this owner, bound to the provider's IO dispatcher.
     */
    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    /**
     * Tags every event this owner posts, compliant or not, so consumers can tell which check
     * produced it.
     */
    override val eventId = EventId.DEVICE_ENCRYPTION

    /**
     * One shared instance, posted both when encryption is not required and when the status falls
     * through to the final else branch.
     */
    private val compliantEvent by lazy {
        Event.CompliantEvent(eventId)
    }

    /**
     * Used when no DevicePolicyManager can be obtained. A null primary action means the block
     * screen offers no button, and the analytics status "devicePolicyManagerNotFound" tells it
     * apart from the unsupported case.
     */
    private val devicePolicyManagerNotFoundBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    R.string.devicecompliance_encryption_unsupported_locked_title
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_encryption_unsupported_locked_desc,
                        formatArgs = listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf(
                        "reason" to "deviceEncryption",
                        "status" to "devicePolicyManagerNotFound"
                    )
                )
            )
        )
    }

    /**
     * Shows the same title and description as the missing-manager event. Only the analytics status
     * "unsupported" differs, so the two causes stay separate in analytics.
     */
    private val deviceEncryptionUnsupportedBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    R.string.devicecompliance_encryption_unsupported_locked_title
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_encryption_unsupported_locked_desc,
                        formatArgs = listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "deviceEncryption", "status" to "unsupported")
                )
            )
        )
    }

    /**
     * Used when encryption is supported but not turned on. Its button fires the platform
     * ACTION_START_ENCRYPTION intent so the user can start encrypting from the block screen.
     */
    private val deviceEncryptionInactiveBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_encryption_locked_title),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_encryption_locked_desc,
                        formatArgs = listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_encryption_button_text),
                    action = StartIntent(DevicePolicyManager.ACTION_START_ENCRYPTION),
                    actionAnalyticsData = EventActionAnalyticsData(DeviceEncryptionComplianceActionSubjectId)
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "deviceEncryption", "status" to "inactive")
                )
            )
        )
    }

    /**
     * Used when storage is encrypted with the default key. Its button opens the system security
     * settings instead of the encryption flow.
     */
    private val deviceEncryptionEnableSecureStartupBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    R.string.devicecompliance_encryption_secure_startup_locked_title
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        R.string.devicecompliance_encryption_secure_startup_locked_desc,
                        true,
                        listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_open_settings_button_text),
                    action = StartIntent(Settings.ACTION_SECURITY_SETTINGS),
                    actionAnalyticsData = EventActionAnalyticsData(DeviceEncryptionComplianceActionSubjectId)
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "deviceEncryption", "status" to "enableSecureStartup")
                )
            )
        )
    }

    // Same as the base event, with a logout action added
    private val devicePolicyManagerNotFoundBlockEventExt by lazy {
        // Two nested copy calls are needed because primaryActionData sits inside
        // eventDisplayDetails. The outer copy keeps eventId, and the inner one keeps the text and
        // analytics, swapping only the null action for logoutActionData.
        devicePolicyManagerNotFoundBlockEvent.copy(
            eventDisplayDetails = devicePolicyManagerNotFoundBlockEvent.eventDisplayDetails.copy(
                primaryActionData = logoutActionData
            )
        )
    }

    // Same as the base event, with a logout action added
    private val deviceEncryptionUnsupportedBlockEventExt by lazy {
        // Built with the same nested copy as the missing-manager variant, so only the primary
        // action changes from null to logoutActionData.
        deviceEncryptionUnsupportedBlockEvent.copy(
            eventDisplayDetails = deviceEncryptionUnsupportedBlockEvent.eventDisplayDetails.copy(
                primaryActionData = logoutActionData
            )
        )
    }

    /**
     * Policy-response path. It passes false, so the missing-manager and unsupported cases post the
     * plain events with no button.
     */
    override suspend fun evaluate(
        atlassianPolicyResponse: AtlassianPolicyResponse,
        eventStreamId: String
    ) {
        atlassianPolicyResponse.isDeviceEncryptionRequired().evaluateAndUpdate(
            eventStreamId,
            false
        )
    }

    /**
     * DevicePolicyApi path. It passes true, so those same two cases post the variants with a
     * logout action. For example, enforcement true with status UNSUPPORTED posts
     * deviceEncryptionUnsupportedBlockEventExt.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        devicePolicyApi.enforceDeviceEncryptionRestriction.evaluateAndUpdate(
            eventStreamId,
            true
        )
    }

    /**
     * The receiver is the "encryption required" flag. Every call posts exactly one event for the
     * given stream id.
     */
    private fun Boolean.evaluateAndUpdate(
        eventStreamId: String,
        shouldUseExtendedEvent: Boolean
    ) {
        // When encryption is not required, a compliant event is posted without querying the system
        // service at all.
        if (!this) {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
        } else {
            // The safe cast yields null if the service is unavailable or is not a
            // DevicePolicyManager, which sends control to the null branch instead of throwing.
            when (val devicePolicyManager =
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager) {
                null -> {
                    defaultChannel.postAsync(
                        getDevicePolicyManagerNotFoundEvent(shouldUseExtendedEvent),
                        eventStreamId
                    )
                }
                else -> when (devicePolicyManager.storageEncryptionStatus) {
                    // The device cannot encrypt storage. Only the missing-manager and unsupported
                    // branches depend on shouldUseExtendedEvent.
                    DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> {
                        defaultChannel.postAsync(
                            getDeviceEncryptionUnsupportedEvent(shouldUseExtendedEvent),
                            eventStreamId
                        )
                    }
                    // Supported but not active, so the event offering the system encryption flow
                    // is posted.
                    DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> {
                        defaultChannel.postAsync(deviceEncryptionInactiveBlockEvent, eventStreamId)
                    }
                    // Encrypted, but with the default key, so secure startup must still be
                    // enabled.
                    DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY -> {
                        defaultChannel.postAsync(
                            deviceEncryptionEnableSecureStartupBlockEvent,
                            eventStreamId
                        )
                    }
                    else -> {
                        // Every other status, such as ENCRYPTION_STATUS_ACTIVE, ACTIVE_PER_USER or
                        // ACTIVATING, is treated as compliant.
                        defaultChannel.postAsync(
                            compliantEvent,
                            eventStreamId
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the logout variant when shouldUseExtendedEvent is true, otherwise the base event.
     * Both are lazy, so only the returned one is built.
     */
    private fun getDevicePolicyManagerNotFoundEvent(shouldUseExtendedEvent: Boolean): Event.NonCompliantEvent {
        return if (shouldUseExtendedEvent) {
            devicePolicyManagerNotFoundBlockEventExt
        } else {
            devicePolicyManagerNotFoundBlockEvent
        }
    }

    /**
     * Follows the same selection rule as getDevicePolicyManagerNotFoundEvent, but for the
     * unsupported status.
     */
    private fun getDeviceEncryptionUnsupportedEvent(shouldUseExtendedEvent: Boolean): Event.NonCompliantEvent {
        return if (shouldUseExtendedEvent) {
            deviceEncryptionUnsupportedBlockEventExt
        } else {
            deviceEncryptionUnsupportedBlockEvent
        }
    }
}
