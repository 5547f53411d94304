package com.atlassian.mobilekit.module.authentication.sessiontimeout

/**
 * Starts keeping the session timeout alarms and notifications in step with the accounts.
 */
fun interface ScheduleSessionTimeoutNotifications {
    operator fun invoke()
}
