/*
 * Contract for an evaluator tied to one EventId, holding a default EventChannel and a coroutine
 * scope and listening for evaluation triggers.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Evaluates the compliance event identified by [eventId] within its own [scope].
 */
interface EventOwner : EvalTriggerListener {

    val defaultChannel: EventChannel
    val scope: CoroutineScope
    val eventId: EventId

    /**
     * The overloads accept either a ready policy response or a DevicePolicyApi.
     */
    suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String)

    suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String)
}
