package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Types of the device compliance analytics events
 */
public enum class DeviceComplianceEventType {
    /**
     * DeviceComplianceAnalytics sends SCREEN, UI and OPERATIONAL events but only logs TRACK
     * events.
     */
    SCREEN, UI, TRACK, OPERATIONAL
}
