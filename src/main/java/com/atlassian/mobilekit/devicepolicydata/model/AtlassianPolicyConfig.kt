/*
 * Holds policy entries in a map keyed by string, one entry per key.
 */
package com.atlassian.mobilekit.devicepolicydata.model

data class AtlassianPolicyConfig(
    val mamPolicyMap: Map<String, AtlassianPolicyEntry>
)
