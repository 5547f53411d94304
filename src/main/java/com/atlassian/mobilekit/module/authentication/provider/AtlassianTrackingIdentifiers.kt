package com.atlassian.mobilekit.module.authentication.provider

/**
 * Identifiers the analytics library gave this install, if any.
 */
interface AtlassianTrackingIdentifiers {
    val deviceId: String?
    val anonymousId: String?
}
