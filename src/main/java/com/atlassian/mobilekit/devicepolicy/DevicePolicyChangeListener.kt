package com.atlassian.mobilekit.devicepolicy

/**
 * Told, on the main dispatcher, when the device policy that DevicePolicyApi reports has changed.
 */
interface DevicePolicyChangeListener {
    fun onDevicePolicyChanged()
}
