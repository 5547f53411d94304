package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUpdateListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

/**
 * Implementation of the [EvalTrigger] that notifies its [EvalTriggerListener]s as soon
 * as it receives a callback from the [DeviceIntegrityUpdateListener].
 */
class DeviceIntegrityUpdateTrigger(
    deviceIntegrityApi: DeviceIntegrityModuleApi,
    devicePolicyApi: DevicePolicyApi,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), DeviceIntegrityUpdateListener {

    /**
     * The superclass init runs first, so the constructor listeners are already registered before
     * integrity callbacks can arrive.
     */
    init {
        deviceIntegrityApi.registerListener(this)
    }

    /**
     * No cool-off here, unlike AppTrigger: each update notifies at once on the calling thread,
     * still skipped when MAM is disabled.
     */
    override fun onDeviceIntegrityUpdated() {
        notifyListeners()
    }
}
