package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Names of the device compliance analytics actions
 */
public enum class DeviceComplianceAction(public val actionName: String) {
    /**
     * Each actionName is the string sent to the tracker, so renaming one changes the emitted
     * events.
     */
    CLICKED("clicked"),
    SHOWN("shown"),
    DISMISSED("dismissed"),
    VERIFIED("verified"),
    LEAKED("leaked"),
    NONE("none"),
    SUBMIT("submit"),
    REPORT("report")
}
