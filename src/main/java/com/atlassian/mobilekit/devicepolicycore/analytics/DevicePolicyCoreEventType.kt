/*
 * Event kinds; the analytics class logs each differently and skips TRACK.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL
}
