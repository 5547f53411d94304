/*
 * Passes a policy response to every registered listener for one event stream, after first calling
 * clearAll on the channel for that stream id. Unlike notifyListeners, it does not check whether
 * MAM is enabled.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

@OpenClassDebug
open class ShadowModeTrigger(
    private val eventChannel: EventChannel,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet) {

    open fun performEvaluations(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        eventChannel.clearAll(eventStreamId)

        // Locking the synchronized set stops registerListener or unregisterListener from changing
        // it while this loop runs.
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEvalTriggered(atlassianPolicyResponse, eventStreamId)
            }
        }
    }
}
