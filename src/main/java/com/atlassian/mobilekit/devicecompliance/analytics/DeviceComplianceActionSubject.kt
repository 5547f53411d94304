package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Names of the device compliance analytics action subjects
 */
public enum class DeviceComplianceActionSubject(public val subjectName: String) {
    /**
     * Each subjectName is the string sent to the tracker as the action subject.
     */
    BUTTON("button"),
    ERROR("error"),
    SCREEN("screen"),
    DEVICE_COMPLIANCE("deviceCompliance"),
    DATA("data"),
    NONE("none"),
    REPORT("report")
}
