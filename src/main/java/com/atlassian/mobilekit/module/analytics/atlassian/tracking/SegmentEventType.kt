/*
 * Lists the three kinds of action event that EventState can build.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

internal enum class SegmentEventType(val eventType: String) {
    UI("ui"),
    OPERATIONAL("operational"),
    TRACK("track")
}
