package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener

/**
 * Implementation of the [EvalTrigger] that notifies its [EvalTriggerListener]s as soon
 * as it receives a callback from the [DevicePolicyChangeListener].
 */
class DevicePolicyChangeTrigger(
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), DevicePolicyChangeListener {

    /**
     * The same devicePolicyApi is both the change source and the MAM gate in notifyListeners.
     */
    init {
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    /**
     * Notifies immediately on the callback thread, with no cool-off.
     */
    override fun onDevicePolicyChanged() {
        notifyListeners()
    }
}
