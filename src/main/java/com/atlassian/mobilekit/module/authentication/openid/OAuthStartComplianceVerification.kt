package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi

/** Step that starts device compliance verification. */
data class OAuthStartComplianceVerification(
    val accountId: String,
    val devicePolicyEnv: DeviceComplianceEnvironment,
    val authHeaders: Map<String, String>,
    val deviceComplianceModuleApi: DeviceComplianceModuleApi
) : OAuthStep()
