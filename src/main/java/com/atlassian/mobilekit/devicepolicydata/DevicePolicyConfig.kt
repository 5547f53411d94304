/*
 * Holds a nullable login account string as an immutable value.
 */
package com.atlassian.mobilekit.devicepolicydata

data class DevicePolicyConfig(
    val loginAccount: String?
)
