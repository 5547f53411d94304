/*
 * Reports whether the device's stored policy is stale by posting either a compliant event or a
 * blocking non-compliant event, under this owner's event id, to the default channel for the given
 * event stream. The overload taking a policy response always posts the compliant event. The
 * overload taking DevicePolicyApi reads hasStalePolicy to choose between the two events. Both
 * events are built lazily on first use and then reused for every later post.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.StalePolicyComplianceActionSubjectId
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

internal class StalePolicyEventOwner(
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Work launched in this scope runs on the IO dispatcher supplied by the provider.
     */
    override val scope = CoroutineScope(dispatcherProvider.io)

    override val eventId = EventId.STALE_POLICY

    /**
     * This event carries only the event id, so every compliant post can share the single instance
     * built here.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }

    /**
     * When the policy is stale, the title and description ask for verification, and the primary
     * button triggers UpdatePolicy and reports StalePolicyComplianceActionSubjectId. The screen
     * analytics tag is reason=stalePolicy.
     */
    private val stalePolicyBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_policy_verification_required_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(R.string.devicecompliance_stale_policy_desc)
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_verify_policy_button_text),
                    action = UpdatePolicy,
                    actionAnalyticsData = EventActionAnalyticsData(
                        actionSubjectId = StalePolicyComplianceActionSubjectId
                    )
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(mapOf("reason" to "stalePolicy"))
            )
        )
    }

    // stalePolicyBlockEvent with logoutActionData
    private val stalePolicyBlockEventExt by lazy {
        // Because these are data-class copies, every other field of the base event is kept and
        // only secondaryActionData is set, which leaves stalePolicyBlockEvent itself unchanged.
        stalePolicyBlockEvent.let {
            it.copy(
                eventDisplayDetails = it.eventDisplayDetails.copy(
                    secondaryActionData = logoutActionData
                )
            )
        }
    }

    /**
     * A policy response alone counts as compliant for this check, so no staleness test runs on
     * this path.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        defaultChannel.postAsync(compliantEvent, eventStreamId)
    }

    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        with(devicePolicyApi) {
            // When the policy is stale, only the extended event is posted, and
            // stalePolicyBlockEvent serves just as its template.
            defaultChannel.postAsync(if (hasStalePolicy) stalePolicyBlockEventExt else compliantEvent, eventStreamId)
        }
    }
}
