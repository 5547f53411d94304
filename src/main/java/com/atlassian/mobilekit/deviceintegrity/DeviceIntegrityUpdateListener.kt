package com.atlassian.mobilekit.deviceintegrity

/**
 * Told after a new local or remote verdict has been stored.
 */
interface DeviceIntegrityUpdateListener {
    fun onDeviceIntegrityUpdated()
}
