/*
 * Schedules a wake-up broadcast alarm at a session's expiry time. It skips expiry times that have
 * already passed and alarms that are already pending.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.time.TimeProvider

import java.util.Date

import javax.inject.Inject

class ScheduleSessionExpiredAlarmImpl @Inject constructor(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionExpiredAlarmIntent: MakeSessionExpiredAlarmIntent,
    private val timeProvider: TimeProvider
) : ScheduleSessionExpiredAlarm {

    override suspend fun invoke(account: AuthAccount, expiresAt: Long) {
        // An expiry earlier than now is dropped, so an already expired session gets no alarm. An
        // expiry exactly equal to now is still scheduled.
        if (expiresAt < timeProvider.provideTime()) {
            return
        }
        val intent = makeSessionExpiredAlarmIntent(account, expiresAt)

        // Only checks whether an alarm is already pending; creates nothing
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        // A null result means no matching PendingIntent exists. Matching compares request code 0
        // and the intent by Intent.filterEquals, which ignores extras, so the same alarm is not
        // set twice.
        if (pendingIntent == null) {
            Sawyer
                .unsafe
                .d(TAG, "Scheduling session expired alarm for ${account.userProfile?.email}. Expires at: ${Date(expiresAt)}")
            val pi = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // RTC_WAKEUP takes wall-clock milliseconds, the same unit as expiresAt, and wakes the
            // device. set() allows the system to defer delivery.
            alarmManager.set(AlarmManager.RTC_WAKEUP, expiresAt, pi)
        }
    }

    companion object {
        private const val TAG = "ScheduleSessionExpiredAlarm"
    }
}
