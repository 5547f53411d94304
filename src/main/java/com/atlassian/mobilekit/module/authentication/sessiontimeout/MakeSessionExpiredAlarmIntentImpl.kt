/*
 * Builds the broadcast Intent for a session-expired alarm. The Intent targets
 * SessionTimeoutReceiver with its own action and a content URI holding the account's remote id and
 * expiry time. Its extras come from SessionTimeoutReceiver.makeExtras with no interval and the
 * SessionExpired origin.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import javax.inject.Inject

class MakeSessionExpiredAlarmIntentImpl @Inject constructor(
    private val context: Context
) : MakeSessionExpiredAlarmIntent {
    override suspend operator fun invoke(account: AuthAccount, expiresAt: Long): Intent {
        val url = Uri.Builder().run {
            scheme("content")
            authority("session_timeout_alarm")
            appendQueryParameter("accountId", account.remoteId)
            appendQueryParameter("expiresAt", expiresAt.toString())
            build()
        }
        return Intent(context, SessionTimeoutReceiver::class.java).run {
            action = ACTION_NAME
            data = url
            putExtras(
                SessionTimeoutReceiver.makeExtras(
                    account,
                    expiresAt,
                    interval = null,
                    origin = SessionTimeoutReceiver.Origin.SessionExpired
                )
            )
        }
    }

    private companion object {
        private const val ACTION_NAME = "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
    }
}
