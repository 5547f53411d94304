/*
 * Called by an EventTimer when its interval runs out.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

interface TimerCallBack {
    fun timeUp()
}
