/*
 * Bundles a possibly null policy response with its environment and a Long last-updated timestamp.
 */
package com.atlassian.mobilekit.devicepolicydata.model

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

data class AtlassianPolicyEntry(
    val atlassianPolicyResponse: AtlassianPolicyResponse?,
    val env: DevicePolicyEnvironment,
    val lastUpdatedPolicyTimestamp: Long
)
