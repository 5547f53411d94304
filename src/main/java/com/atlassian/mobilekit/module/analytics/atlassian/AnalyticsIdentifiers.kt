/*
 * Pairs an anonymous ID with a device ID as one value.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

data class AnalyticsIdentifiers(
    val anonymousId: String,
    val deviceId: String
)
