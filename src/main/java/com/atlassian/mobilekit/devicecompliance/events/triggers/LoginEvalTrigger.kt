package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

/**
 * Implementation of the [EvalTrigger] that notifies its [EvalTriggerListener]s as soon as
 * a successful new authentication takes place. It grants the ability to set up a controlled trigger point,
 * where each consumer should manage it themselves through the [triggerEvalFor] method.
 */
class LoginEvalTrigger(
    private val eventChannel: EventChannel,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet) {

    /**
     * Unlike notifyListeners, this skips the isMAMEnabled check and passes the given response and
     * stream id instead of devicePolicyApi.
     */
    fun triggerEvalFor(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        // The stream is emptied before any listener runs, so evaluations start from no pending
        // events.
        eventChannel.clearAll(eventStreamId)

        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEvalTriggered(atlassianPolicyResponse, eventStreamId)
            }
        }
    }
}
