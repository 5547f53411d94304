/*
 * Checks whether a policy requires a device screen lock and whether one is set, then posts a
 * compliant or blocking event for the local auth id to the default channel. The two evaluate
 * overloads read the requirement from a policy response or from the device policy API. Each passes
 * it with the stream id to evaluateAndUpdate, which also asks the local auth system about the
 * current lock. The block event's only action opens the system flow for setting a new password or
 * screen lock.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.app.admin.DevicePolicyManager
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.LocalAuthComplianceActionSubjectId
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
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The local auth system is the only source of the current lock state, and productInfo supplies the
 * name placed in the block message.
 */
internal class LocalAuthEventOwner(
    private val localAuthSystem: DeviceComplianceLocalAuthSystem,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Each owner has its own scope on the provider's IO dispatcher, supplied to the base class
     * through this override.
     */
    override val scope = CoroutineScope(dispatcherProvider.IO)
    override val eventId: EventId = EventId.LOCAL_AUTH

    /**
     * Holds nothing but the event id, so one lazily built instance serves every compliant post.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }
    /**
     * Lazy, so the product name is read once at the first block and the same instance is posted on
     * every later block; its action is the standard DevicePolicyManager intent that opens the
     * system flow for choosing a new screen lock.
     */
    private val localAuthBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_localauth_locked_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        R.string.devicecompliance_localauth_locked_desc,
                        false,
                        listOf(LocalizedData(productInfo.productName)),
                    ),
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(R.string.devicecompliance_localauth_set_up_screen_lock),
                    action = StartIntent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD),
                    actionAnalyticsData = EventActionAnalyticsData(LocalAuthComplianceActionSubjectId),
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "localAuth"),
                ),
            ),

        )
    }

    /**
     * The requirement comes from the response's isLocalAuthRequired, and the DevicePolicyApi
     * overload below reads enforceLocalAuth, so either source leads to the same decision.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        evaluateAndUpdate(
            shouldEnforceLocalAuth = atlassianPolicyResponse.isLocalAuthRequired(),
            eventStreamId = eventStreamId,
        )
    }

    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        evaluateAndUpdate(
            shouldEnforceLocalAuth = devicePolicyApi.enforceLocalAuth,
            eventStreamId = eventStreamId,
        )
    }

    private fun evaluateAndUpdate(shouldEnforceLocalAuth: Boolean, eventStreamId: String) {
        // The lock state is read again on each evaluation: enforcement required with no lock set
        // gives the block event, while enforcement required with a lock set, or no enforcement at
        // all, gives compliantEvent.
        val event = if (shouldEnforceLocalAuth && !localAuthSystem.isSetup()) localAuthBlockEvent else compliantEvent
        // The stream id from the caller goes with the event whether it blocks or not.
        defaultChannel.postAsync(event, eventStreamId)
    }
}
