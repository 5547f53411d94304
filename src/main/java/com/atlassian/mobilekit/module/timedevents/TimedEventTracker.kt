/*
 * Times one named span with the monotonic SystemClock.elapsedRealtime() clock and turns it into a
 * TimedEvent for each distinct publisher. Callers invoke start(), then stop(), then event() once
 * per publisher. startTime, stopTime and the list of publisher ids are the state shared across
 * these calls. In debug mode, repeated or out-of-order calls throw IllegalArgumentException with a
 * message from TimedEventTrackerError. Otherwise they are tolerated, and event() returns null when
 * it cannot build an event.
 */
package com.atlassian.mobilekit.module.timedevents

import android.os.SystemClock
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventPublishing
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventTracking
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent
import com.atlassian.mobilekit.module.timedevents.TimedEventTrackerError.TimedEventTrackerErrorType

class TimedEventTracker(private val name: String, private val isDebug: Boolean = false) : TimedEventTracking {

    private var startTime: Long? = null
    private var stopTime: Long? = null
    private val timedEventTrackerError = TimedEventTrackerError()
    private var publishers: MutableList<String> = mutableListOf()

    override fun start() {
        if (isDebug) {
            startTime?.let {
                throw IllegalArgumentException(timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.MULTIPLE_STARTS, name))
            }
        }
        // Outside debug mode, a second start() silently replaces the earlier start time.
        startTime = SystemClock.elapsedRealtime()
    }

    override fun stop() {
        if (isDebug) {
            startTime?.let {
                if (stopTime != null) {
                    throw IllegalArgumentException(
                        timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.MULTIPLE_STOPS, name)
                    )
                }
            } ?: run {
                throw IllegalArgumentException(
                    timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.START_NOT_INITIALIZED, name)
                )
            }
        }
        // Outside debug mode, a repeated stop() replaces the stop time, and a stop() before
        // start() is still recorded.
        stopTime = SystemClock.elapsedRealtime()
    }

    override fun event(publisher: TimedEventPublishing): TimedEvent? {
        // Local copies let the compiler smart-cast the mutable fields to non-null below.
        val startTime = startTime
        val stopTime = stopTime
        if (isDebug) {
            if (publishers.contains(publisher.id)) {
                throw IllegalArgumentException(
                    timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.ALREADY_PUBLISHED, name)
                )
            } else if (startTime == null) {
                throw IllegalArgumentException(
                    timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.START_NOT_INITIALIZED, name)
                )
            } else if (stopTime == null) {
                throw IllegalArgumentException(
                    timedEventTrackerError.getTimedEventTrackerErrorMessage(TimedEventTrackerErrorType.STOP_NOT_INITIALIZED, name)
                )
            }
        }
        // These are the same conditions as the debug checks, but they return null instead of
        // throwing.
        if (startTime == null || stopTime == null || publishers.contains(publisher.id)) {
            return null
        }
        // Recording the id makes each publisher receive this event at most once.
        publishers.add(publisher.id)
        // Duration is stop minus start: start 1000 ms and stop 1250 ms give a 250 ms event with no
        // attributes.
        return TimedEvent(name, startTime, stopTime - startTime, emptyMap())
    }
}
