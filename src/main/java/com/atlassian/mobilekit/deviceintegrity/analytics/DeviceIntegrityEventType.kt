/*
 * Chooses which tracker call DeviceIntegrityAnalytics uses for an event, or whether the event is
 * sent at all.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

enum class DeviceIntegrityEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL
}
