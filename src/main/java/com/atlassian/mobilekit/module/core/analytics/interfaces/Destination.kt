package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent

/**
 * Receives every event a tracker builds, e.g. to send it to an analytics service.
 */
interface Destination {
    fun track(analyticsEvent: AnalyticsEvent?)
}
