/*
 * Builds the broadcast Intent for a session timeout alarm and sends it to SessionTimeoutReceiver.
 * Its content URI carries the account's remote id, the expiry time, and the interval value and
 * unit. Its extras come from makeExtras with the interval and the SessionTimeout origin.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import javax.inject.Inject

class MakeSessionTimeoutAlarmIntentImpl @Inject constructor(
    private val context: Context
) : MakeSessionTimeoutAlarmIntent {
    override operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval): Intent {
        // For a 30-minute interval, the query adds interval=30&intervalUnit=m. This keeps alarms
        // with different intervals for the same account and expiry distinct.
        val url = Uri.Builder().run {
            scheme("content")
            authority("session_timeout_alarm")
            appendQueryParameter("accountId", account.remoteId)
            appendQueryParameter("expiresAt", expiresAt.toString())
            appendQueryParameter("interval", interval.value.toString())
            // Interval.Unit.toString returns the suffix m, h or d, not the enum name.
            appendQueryParameter("intervalUnit", interval.unit.toString())
            build()
        }
        return Intent(context, SessionTimeoutReceiver::class.java).run {
            // This action differs from the expired alarm's action.
            action = ACTION_NAME
            data = url
            putExtras(
                SessionTimeoutReceiver.makeExtras(
                    account,
                    expiresAt,
                    interval,
                    origin = SessionTimeoutReceiver.Origin.SessionTimeout
                )
            )
        }
    }

    private companion object {
        private const val ACTION_NAME = "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
    }
}
