package com.atlassian.mobilekit.module.authentication.managers

/**
 * Power and standby state of the app and device that may restrict network access.
 */
data class NetworkRestrictions(
    val appStandByBucket: Int,
    val isAppInactive: Boolean,
    val isDeviceInteractive: Boolean,
    val isDeviceIdleMode: Boolean
)
