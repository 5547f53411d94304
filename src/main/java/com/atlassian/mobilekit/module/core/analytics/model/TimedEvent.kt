/*
 * Holds a named event's start, duration and attributes; only name is immutable.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class TimedEvent(
    val name: String,
    var start: Long,
    var duration: Long,
    var attributes: Map<String, Any?>
)
