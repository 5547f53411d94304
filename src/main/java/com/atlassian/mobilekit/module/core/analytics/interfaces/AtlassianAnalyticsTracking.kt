package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Tracking that also builds screen trackers and publishes apdex events.
 */
interface AtlassianAnalyticsTracking : AnalyticsTracking, ApdexPublishing {
    fun screenTracker(screen: String): AtlassianScreenTracking
}
