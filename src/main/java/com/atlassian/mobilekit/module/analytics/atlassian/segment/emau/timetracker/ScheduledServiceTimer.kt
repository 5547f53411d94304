/*
 * Runs a callback once after a delay on the given executor. Each reset cancels any pending or
 * running callback, interrupting it if needed, before scheduling a new one, so only the latest
 * reset can fire.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ScheduledServiceTimer(private val scheduledExecutorService: ScheduledExecutorService) : EventTimer {

    private var future: ScheduledFuture<*>? = null

    override fun reset(interval: Long, timerCallBack: TimerCallBack) {
        future?.cancel(true)
        // The interval is counted in seconds.
        future = scheduledExecutorService.schedule({ timerCallBack.timeUp() }, interval, TimeUnit.SECONDS)
    }

    override fun stop() {
        future?.cancel(true)
    }
}
