/*
 * Starts a compliance evaluation from either a policy response or DevicePolicyApi, and the
 * DevicePolicyApi form defaults to the "GLOBAL_EVENT_STREAM_ID" stream.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

interface EvalTriggerListener {
    fun onEvalTriggered(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String)
    fun onEvalTriggered(devicePolicyApi: DevicePolicyApi, eventStreamId: String = "GLOBAL_EVENT_STREAM_ID")
}
