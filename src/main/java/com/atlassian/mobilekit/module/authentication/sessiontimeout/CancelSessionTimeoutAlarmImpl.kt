/*
 * Cancels the notification alarm for one account, expiry and interval by rebuilding its broadcast
 * intent and cancelling the matching PendingIntent if one exists. The interval is part of the
 * rebuilt intent, so each interval needs its own call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

import javax.inject.Inject

class CancelSessionTimeoutAlarmImpl @Inject constructor(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionTimeoutAlarmIntent: MakeSessionTimeoutAlarmIntent
) : CancelSessionTimeoutAlarm {

    override suspend fun invoke(
        account: AuthAccount,
        expiresAt: Long,
        interval: Interval
    ) {
        // This must equal the scheduled intent under Intent.filterEquals, or the lookup finds
        // nothing and the alarm stays set.
        val intent = makeSessionTimeoutAlarmIntent(account, expiresAt, interval)
        // FLAG_NO_CREATE yields null when no matching alarm was scheduled
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        pendingIntent?.also { alarmManager.cancel(it) }
    }
}
