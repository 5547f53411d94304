/*
 * Keeps a start time per label from an injectable clock and reports elapsed milliseconds, or zero
 * for labels never started.
 */
package com.atlassian.mobilekit.fabric.analytics

import android.os.SystemClock

const val unknownStartTimeMs = 0L

class Stopwatch(private val currentTimeMillis: () -> Long = SystemClock::elapsedRealtime) {
    private val startTimeMap = mutableMapOf<String, Long>()

    fun recordStartEvent(label: String) {
        startTimeMap[label] = currentTimeMillis()
    }

    /**
     * timestamp must use the same clock base as currentTimeMillis.
     */
    fun recordStartEvent(label: String, timestamp: Long) {
        startTimeMap[label] = timestamp
    }

    fun elapsedTimeSince(label: String): Long = startTimeMap[label]?.let {
        currentTimeMillis() - it
    } ?: unknownStartTimeMs
}
