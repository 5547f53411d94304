/*
 * Reports device storage compliance for the BAD_STORAGE event id. Evaluating a policy response
 * always posts a compliant event. Evaluating through DevicePolicyApi posts either a blocking
 * non-compliant event or the compliant event, depending on isStorageBad. Each event is built
 * lazily once and reused, and the blocking event gets the inherited logout action as its secondary
 * action.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.StorageBadComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.lazy

internal class BadStorageEventOwner(
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {

    override val eventId = EventId.BAD_STORAGE

    /**
     * Created once per owner, so every evaluation the base class launches runs on the io
     * dispatcher.
     */
    override val scope = CoroutineScope(dispatcherProvider.io)

    // -- events

    private val compliantEvent by lazy {
        Event.CompliantEvent(
            id = eventId
        )
    }

    /**
     * This is the blocking screen, with a verify-policy button that triggers UpdatePolicy and the
     * analytics reason storageBad. It has no secondary action, and only the extended copy below is
     * posted.
     */
    private val badStorageBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_policy_verification_required_title),
                descriptionData = EventDescriptionData(
                    EventTextData(R.string.devicecompliance_bad_storage_desc, useSpan = true)
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_verify_policy_button_text),
                    action = UpdatePolicy,
                    actionAnalyticsData = EventActionAnalyticsData(
                        StorageBadComplianceActionSubjectId
                    )
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(mapOf("reason" to "storageBad"))
            )
        )
    }

    /**
     * Copies the event and its display details and changes only secondaryActionData, so the title,
     * description and primary action stay the same.
     */
    private val badStorageBlockEventExt by lazy {
        // Read once here, so the cached event keeps the single logout action built at that moment.
        val secondaryAction = logoutActionData
        badStorageBlockEvent.copy(
            eventDisplayDetails = badStorageBlockEvent.eventDisplayDetails.copy(
                secondaryActionData = secondaryAction
            )
        )
    }

    // -- implementation

    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        // atlassianPolicyResponse does not translate to device storage compliance
        // BadStorageEventOwner does not react to atlassianPolicyResponse
        defaultChannel.postAsync(compliantEvent, eventStreamId)
    }

    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        // True selects the event with both the verify and logout actions, and false selects the
        // compliant event. Either way, one event is posted for the stream.
        val event = if (devicePolicyApi.isStorageBad) {
            badStorageBlockEventExt
        } else {
            compliantEvent
        }
        // An exception from this post reaches the base class, which then posts an error event for
        // the same stream.
        defaultChannel.postAsync(event, eventStreamId)
    }
}
