/*
 * Holds one alarm's expiry time together with its list of intervals.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

data class SessionTimeoutAlarm(
    val expiresAt: Long,
    val intervals: List<Interval>
)
