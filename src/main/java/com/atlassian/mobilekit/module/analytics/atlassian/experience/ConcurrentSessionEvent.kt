/*
 * Immutable record of one experience: its ids, name, type and start time in milliseconds.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

data class ConcurrentSessionEvent(
    val experienceId: String,
    val sessionId: String,
    val name: String,
    val type: String,
    val startTimeMillis: Long
)
