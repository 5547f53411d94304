package com.atlassian.mobilekit.devicecompliance

/**
 * In-memory settings, kept for the life of the module's component.
 */
class DeviceComplianceSettings : DeviceComplianceSettingsApi {
    @Volatile
    private var instantAppKey: String? = null

    override fun getInstantAppKey(): String? = instantAppKey

    override fun setInstantAppKey(key: String) {
        instantAppKey = key
    }
}
