package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

/**
 * Creates the [Intent] that opens the session timeout screen of an account.
 */
fun interface MakeSessionTimeoutScreenIntent {
    operator fun invoke(account: AuthAccount, interval: Interval?): Intent
}
