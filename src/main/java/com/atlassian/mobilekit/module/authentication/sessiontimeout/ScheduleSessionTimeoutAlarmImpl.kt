package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.time.TimeProvider
import java.util.Date
import javax.inject.Inject

/**
 * A component for scheduling a session timeout alarm.
 * It takes care of avoiding overwriting an alarm if it is already present, and it also takes care of
 * checking if scheduling an alarm makes sense (if the alarm would be scheduled to run at a past time, for example)
 */
class ScheduleSessionTimeoutAlarmImpl @Inject constructor(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionTimeoutAlarmIntent: MakeSessionTimeoutAlarmIntent,
    private val timeProvider: TimeProvider
) : ScheduleSessionTimeoutAlarm {
    override suspend operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval) {
        // Example: expiresAt 10_000_000 with a one-hour interval (3_600_000 ms) gives triggerAt
        // 6_400_000, an hour before expiry.
        val triggerAt = expiresAt - interval.inWholeMilliseconds
        // A trigger time at or before now is skipped, so an interval that has already passed never
        // gets an alarm.
        if (triggerAt <= timeProvider.provideTime()) {
            return
        }

        val intent = makeSessionTimeoutAlarmIntent(account, expiresAt, interval)
        // With FLAG_NO_CREATE this returns null instead of creating a PendingIntent, so it only
        // reports whether one with this intent and request code 0 already exists.
        val previouslyRegistered = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_NO_CREATE // allows us to check if the alarm is already scheduled (basically a check if PendingIntent exists)
        )

        // An existing alarm is never replaced or rescheduled; only a missing one is set.
        if (previouslyRegistered == null) {
            val expiresAtDate = Date(expiresAt)
            val triggerAtDate = Date(triggerAt)
            Sawyer.unsafe.d(
                TAG,
                "Scheduling session timeout alarm for ${account.userProfile?.email}." +
                    "Expires at: $expiresAtDate, trigger at: $triggerAtDate, interval: $interval"
            )
            // Request code 0 and the same intent must match the lookup above, or the existence
            // check would never find this alarm.
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    companion object {
        private const val TAG = "ScheduleSessionTimeoutAlarm"
    }
}
