/*
 * Passes change events on to registered listeners, keeping policy-data and feature-flag listeners
 * in separate lists and calling each listener in registration order.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

import java.util.concurrent.CopyOnWriteArrayList

class DevicePolicyDataChangeHandlerImpl : DevicePolicyDataChangeHandler {
    /**
     * Copy-on-write lists let notify iterate over a snapshot, so registering during a notification
     * neither throws nor reaches that pass.
     */
    private val policyChangeListeners: CopyOnWriteArrayList<DevicePolicyDataChangeListener> = CopyOnWriteArrayList()
    private val featureFlagChangeListeners: CopyOnWriteArrayList<DevicePolicyFeatureFlagChangeListener> = CopyOnWriteArrayList()

    override fun registerDevicePolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        // There is no duplicate check, so registering one listener twice makes it receive each
        // event twice.
        policyChangeListeners.add(dataChangeListener)
    }

    override fun registerDevicePolicyFeatureFlagListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener) {
        featureFlagChangeListeners.add(featureFlagChangeListener)
    }

    override fun notifyDevicePolicyDataChange(devicePolicyKey: String) {
        // Notify all listeners if policy data is changed
        policyChangeListeners.forEach {
            it.onDataChanged(devicePolicyKey)
        }
    }

    override fun notifyDevicePolicyFeatureFlagChanged(mamEnabled: Boolean) {
        // Notify all listeners if policy feature flag is changed
        featureFlagChangeListeners.forEach {
            it.onFeatureFlagChanged(mamEnabled)
        }
    }
}
