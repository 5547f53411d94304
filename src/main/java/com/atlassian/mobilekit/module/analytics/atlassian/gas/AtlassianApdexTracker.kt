/*
 * Ties a timer to an apdex publisher: start begins timing, and stop ends it and publishes the
 * result.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventPublishing
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventTracking

/**
 * APDEX tracker, consists of [TimedEventTracking] and [TimedEventPublishing]
 */
class AtlassianApdexTracker(
    private val timeTracker: TimedEventTracking,
    private val apdexPublisher: TimedEventPublishing
) : ApdexTracking {
    override fun start() {
        timeTracker.start()
    }

    override fun stop() {
        timeTracker.stop()
        // Runs after stop so the publisher reads the event once timing has ended; the timer itself
        // serves as the provider.
        apdexPublisher.publish(timeTracker)
    }
}
