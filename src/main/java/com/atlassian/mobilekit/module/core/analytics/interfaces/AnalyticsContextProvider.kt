package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Limited view of the screen tracking facilities: exposes the operational, UI and track contexts
 * together with the underlying [AnalyticsTracking].
 *
 * Can be obtained from either [AtlassianUserScreenTracking] or [AtlassianScreenTracking] via
 * `toAnalyticsContextProvider()`.
 */
interface AnalyticsContextProvider {
    fun operationalContext(): AtlassianContextTracking

    fun uiContext(): AtlassianContextTracking

    fun trackContext(): AtlassianContextTracking

    /**
     * Nullable here, though the AtlassianScreenTracking adapter always forwards a non-null
     * tracker; callers must still handle null.
     */
    fun analyticsTracking(): AnalyticsTracking?
}
