/*
 * Holds one decoded flag entry: its key, reason, optional value and rule id.
 */
package com.atlassian.mobilekit.module.featureflags.network

internal data class FeatureFlagData(
    val key: String,
    val reason: String,
    val value: Any? = null,
    val ruleId: String? = null,
)
