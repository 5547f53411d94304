package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Names of the device compliance screens
 */
public enum class DeviceComplianceScreen(
    public val screenName: String
) {
    /**
     * screenName selects the screen tracker and appears in the log message for skipped TRACK
     * events.
     */
    DEVICE_COMPLIANCE_LOCK_SCREEN("complianceLockScreen"),
    DEVICE_COMPLIANCE_VERIFICATION_SCREEN("complianceVerificationScreen"),

    // For device compliance lib level only
    DEVICE_COMPLIANCE_LIB("mobileDeviceComplianceLib")
}
