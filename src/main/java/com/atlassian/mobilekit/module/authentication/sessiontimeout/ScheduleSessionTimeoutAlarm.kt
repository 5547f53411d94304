/*
 * Contract for scheduling an account's session-timeout alarm for one Interval, given the session's
 * expiry time.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface ScheduleSessionTimeoutAlarm {
    suspend operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval)
}
