/*
 * Contract for cancelling the session-timeout notification alarm scheduled for one account, expiry
 * time and notification interval.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface CancelSessionTimeoutAlarm {
    suspend operator fun invoke(
        account: AuthAccount,
        expiresAt: Long,
        interval: Interval
    )
}
