package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

/**
 * Runs one pending callback after an interval in seconds; reset replaces the pending one.
 */
interface EventTimer {
    fun reset(interval: Long, timerCallBack: TimerCallBack)

    fun stop()
}
