/*
 * Declares how callers read the foreground activity and foreground state, follow instances of
 * chosen activity classes, wait for resumes to settle, and subscribe to lifecycle events.
 */
package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity

interface ActivityTrackerApi {
    fun getForegroundActivity(): Activity?
    fun isAppForeground(): Boolean
    fun <T> startTracking(clazz: Class<T>)
    fun <T> stopTracking(clazz: Class<T>)
    fun <T> getTrackingActivity(clazz: Class<T>): Activity?
    suspend fun getForegroundActivityAfterIdle(): Activity?
    fun registerListener(listener: ActivityTrackerListener)
}
