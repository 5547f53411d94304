/*
 * Decides whether the app must be blocked when it runs as an Android instant app under a device
 * policy, and posts the result to the default channel. Both evaluate overloads reduce their policy
 * source to one flag meaning a non-default policy is in force. They pass that flag and the stream
 * id to evaluateAndUpdate, which picks either the shared compliant event or the instant-app block
 * event. The block event asks the user to move to the full app through a Play Store action keyed
 * by the settings' instant app key.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.InstantAppComplianceActionSubjectId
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
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The context is used only to reach the PackageManager for the instant app check, and productInfo
 * supplies the name shown in the block message.
 */
internal class InstantAppEventOwner(
    val context: Context,
    private val deviceComplianceSettings: DeviceComplianceSettingsApi,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Each owner creates its own scope on the provider's IO dispatcher and exposes it to the base
     * class through this override.
     */
    override val scope = CoroutineScope(dispatcherProvider.IO)
    override val eventId: EventId = EventId.INSTANT_APP

    /**
     * Carries only the event id, so one lazily built instance is reused for every compliant post.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }

    /**
     * Lazy, so productName and getInstantAppKey are read once, on the first block; later blocks
     * post this same instance even if those values change.
     */
    private val instantAppBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_full_app_experience_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        R.string.devicecompliance_full_app_experience_message,
                        false,
                        listOf(LocalizedData(productInfo.productName)),
                    ),
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_full_app_experience_button_text),
                    action = StartPlayStore(deviceComplianceSettings.getInstantAppKey()),
                    actionAnalyticsData = EventActionAnalyticsData(InstantAppComplianceActionSubjectId),
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "instantApp"),
                ),
            ),
        )
    }

    /**
     * Any response that is not the default policy counts as non-default; a default response always
     * yields the compliant event, whatever the install type.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        evaluateAndUpdate(
            hasNonDefaultPolicy = !atlassianPolicyResponse.isDefault(),
            eventStreamId = eventStreamId,
        )
    }

    /**
     * Here the flag is read straight from the API's hasNonDefaultPolicy property, so both sources
     * feed the same decision.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        evaluateAndUpdate(
            hasNonDefaultPolicy = devicePolicyApi.hasNonDefaultPolicy,
            eventStreamId = eventStreamId,
        )
    }

    private fun evaluateAndUpdate(hasNonDefaultPolicy: Boolean, eventStreamId: String) {
        // Blocks only when both hold: a non-default policy on an instant app gives the block
        // event, while any other pair, such as a non-default policy on an installed app, gives
        // compliantEvent.
        val event = if (hasNonDefaultPolicy && isInstantApp()) instantAppBlockEvent else compliantEvent
        // The event is posted with the caller's stream id in both cases, so a compliant result
        // also reaches the channel.
        defaultChannel.postAsync(event, eventStreamId)
    }

    /**
     * Asks the platform PackageManager on every evaluation whether this process runs as an instant
     * app; the answer is not cached.
     */
    private fun isInstantApp(): Boolean = context.packageManager.isInstantApp
}
