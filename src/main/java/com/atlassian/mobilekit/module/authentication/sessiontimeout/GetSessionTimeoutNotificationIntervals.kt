package com.atlassian.mobilekit.module.authentication.sessiontimeout

/**
 * The intervals before a session times out at which the user is notified. Apps may supply one
 * through ServiceLoader.
 */
fun interface GetSessionTimeoutNotificationIntervals {
    operator fun invoke(): List<Interval>
}
