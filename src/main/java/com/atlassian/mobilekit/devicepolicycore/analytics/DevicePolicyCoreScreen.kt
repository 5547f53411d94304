/*
 * Maps the device policy screen to the string name it is reported under for analytics.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreScreen(val screenName: String) {
    DEVICE_POLICY_SCREEN("DevicePolicyScreen")
}
