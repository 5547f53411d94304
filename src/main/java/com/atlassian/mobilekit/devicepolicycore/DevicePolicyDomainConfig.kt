package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

/**
 * Configuration of the device policy domain.
 *
 * @param apiPrivateHost is the API host used to resolve device policy
 * @param environment is the environment the clients are hosted in
 */
data class DevicePolicyDomainConfig(
    val apiPrivateHost: String,
    val environment: DevicePolicyEnvironment
)
