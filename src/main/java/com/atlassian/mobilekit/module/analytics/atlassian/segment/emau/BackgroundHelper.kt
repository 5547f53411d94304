package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

/**
 * Tells whether the app is in the foreground and reports when that changes.
 */
interface BackgroundHelper {
    fun isAppForeGround(): Boolean

    fun register(lifeCycle: AppLifeCycle)
}
