/*
 * Decides per account whether a session-timeout alarm applies. A null result means none; otherwise
 * it returns the alarm's interval and absolute time.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface IsAccountEligibleToBeNotifiedOfSessionTimeout {
    suspend operator fun invoke(account: AuthAccount): Alarm?

    data class Alarm(
        val interval: Interval,
        val absoluteTime: Long,
    )
}
