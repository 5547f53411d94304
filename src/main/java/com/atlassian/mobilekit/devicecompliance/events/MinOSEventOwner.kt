/*
 * Compares the device's Android version with a minimum set by policy. It then posts either a
 * compliant event or a block event that asks the user to update and offers a settings shortcut.
 * Each evaluate overload turns its policy source into an integer minimum, with a missing value
 * mapped to 0, and calls evaluateAndUpdate. Only the DevicePolicyApi path asks for the extended
 * event, which adds a logout action. Unlike the compliant event, the block event is rebuilt on
 * every block because its text depends on the minimum.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.provider.Settings
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.MinOSComplianceActionSubjectId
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
import com.atlassian.mobilekit.devicecompliance.events.framework.NonLocalizedData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import kotlinx.coroutines.CoroutineScope

/**
 * buildInfo defaults to DefaultBuildInfo; passing another BuildInfo changes the version used in
 * the comparison.
 */
internal class MinOSEventOwner(
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
    private val buildInfo: BuildInfo = DefaultBuildInfo(),
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Its own scope on the provider's IO dispatcher, exposed to the base class through this
     * override.
     */
    override val scope = CoroutineScope(dispatcherProvider.IO)
    override val eventId: EventId = EventId.MIN_OS

    /**
     * Shared compliant instance, built on first use and reused for every evaluation that passes.
     */
    private val complaintEvent: Event by lazy { Event.CompliantEvent(eventId) }

    /**
     * A null minimum from the response becomes 0, so any androidVersion of 0 or more passes, and
     * no secondary action is requested on this path.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        evaluateAndUpdate(
            minOSRestriction = atlassianPolicyResponse.getMinOSRestriction() ?: 0,
            eventStreamId = eventStreamId,
        )
    }

    /**
     * This path also maps null to 0, and it alone sets shouldUseExtendedEvent so that the block
     * screen gains the logout action.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        evaluateAndUpdate(
            minOSRestriction = devicePolicyApi.minOSRestriction ?: 0,
            eventStreamId = eventStreamId,
            shouldUseExtendedEvent = true,
        )
    }

    /**
     * shouldUseExtendedEvent defaults to false, so callers that omit it get a block event with no
     * secondary action.
     */
    private fun evaluateAndUpdate(minOSRestriction: Int, eventStreamId: String, shouldUseExtendedEvent: Boolean = false) {
        // The comparison is strict: with a minimum of 29, version 28 is blocked while 29 and 30
        // pass.
        val event = if (buildInfo.androidVersion < minOSRestriction) {
            // Built fresh each time so that the text always shows the minimum that caused this
            // block.
            getMinOSBlockEvent(minOSRestriction, shouldUseExtendedEvent)
        } else {
            complaintEvent
        }
        // Posted with the caller's stream id for both outcomes.
        defaultChannel.postAsync(event, eventStreamId)
    }

    /**
     * Both the visible description and its accessibility text take the platform version first and
     * the product name second. The primary action opens the general system settings screen, and
     * the secondary action is logoutActionData only when the extended event is requested;
     * otherwise it is null.
     */
    private fun getMinOSBlockEvent(minOSRestriction: Int, shouldUseExtendedEvent: Boolean): Event {
        // The numeric minimum is mapped to a platform version string, which then goes into both
        // texts as a non-localized argument.
        val androidPlatformVersion = MinOSSupportedVersions.getAndroidPlatformVersion(minOSRestriction)
        return Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_min_os_version_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        R.string.devicecompliance_min_os_version_desc,
                        true,
                        listOf(
                            NonLocalizedData(androidPlatformVersion),
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                    accessibilityText = EventTextData(
                        R.string.devicecompliance_min_os_version_desc_cd,
                        true,
                        listOf(
                            NonLocalizedData(androidPlatformVersion),
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_open_settings_button_text),
                    action = StartIntent(Settings.ACTION_SETTINGS),
                    actionAnalyticsData = EventActionAnalyticsData(MinOSComplianceActionSubjectId),
                ),
                secondaryActionData = if (shouldUseExtendedEvent) logoutActionData else null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "minOS"),
                ),
            ),
        )
    }
}
