/*
 * Contract for showing a session-timeout notification for an account, given the remaining
 * interval, email and extras.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface ShowSessionTimeoutNotification {
    operator fun invoke(accountId: String, interval: Interval, email: String, extras: Bundle)
}
