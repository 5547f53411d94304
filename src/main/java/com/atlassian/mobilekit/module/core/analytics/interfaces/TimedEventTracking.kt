/*
 * Combines start and stop calls with TimedEventProviding, so one tracker can also provide a
 * TimedEvent.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface TimedEventTracking : TimedEventProviding {
    fun start()
    fun stop()
}
