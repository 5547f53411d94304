/*
 * Carries the app ARI and product ids given by the host app, plus three fixed domain configs, each
 * pairing an API host with the prod, staging or dev environment.
 */
package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

data class DevicePolicyConfiguration(
    val appAri: String,
    val productIds: List<String>
) {
    /**
     * Declared in the class body, so these are not part of equals, hashCode, copy or toString.
     */
    internal val prod = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.vendor.example",
        environment = DevicePolicyEnvironment.PROD
    )

    internal val stg = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.stg.vendor.example",
        environment = DevicePolicyEnvironment.STG
    )

    internal val dev = DevicePolicyDomainConfig(
        apiPrivateHost = "api-private.dev.vendor.example",
        environment = DevicePolicyEnvironment.DEV
    )
}
