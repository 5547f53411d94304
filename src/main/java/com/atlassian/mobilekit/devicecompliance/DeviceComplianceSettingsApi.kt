package com.atlassian.mobilekit.devicecompliance

/**
 * Settings the host app hands to the compliance module at runtime.
 */
interface DeviceComplianceSettingsApi {
    /**
     * Play Store key of the full app, opened when an instant app is blocked; null until set.
     */
    fun getInstantAppKey(): String?

    fun setInstantAppKey(key: String)
}
