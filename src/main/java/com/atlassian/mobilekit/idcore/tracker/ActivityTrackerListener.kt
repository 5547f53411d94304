package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity

/**
 * Told by [ActivityTrackerApi] when the app changes between foreground and background and when
 * activities are created, resumed or destroyed.
 */
interface ActivityTrackerListener {
    fun onAppForeground() {}

    fun onAppBackground() {}

    fun notifyActivityCreated(activity: Activity) {}

    fun notifyActivityResumed(activity: Activity) {}

    fun notifyActivityDestroyed(activity: Activity) {}
}
