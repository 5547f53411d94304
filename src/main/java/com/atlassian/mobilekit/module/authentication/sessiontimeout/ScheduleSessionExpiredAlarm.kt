/*
 * Contract for scheduling an alarm at the moment an account's session expires.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface ScheduleSessionExpiredAlarm {
    suspend operator fun invoke(account: AuthAccount, expiresAt: Long)
}
