/*
 * Listener registered with BackgroundHelper for foreground and background switches.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

interface AppLifeCycle {
    fun onEnterForeground()

    fun onEnterBackground()
}
