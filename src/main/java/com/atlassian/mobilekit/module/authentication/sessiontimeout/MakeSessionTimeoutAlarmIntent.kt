package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * Creates the [Intent] broadcast by the alarm that notifies an account of its session timing out
 * [interval] before [expiresAt].
 */
interface MakeSessionTimeoutAlarmIntent {
    operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval): Intent
}
