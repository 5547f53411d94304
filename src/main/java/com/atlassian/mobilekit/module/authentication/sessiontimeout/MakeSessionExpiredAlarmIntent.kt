package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * Creates an [Intent] that will be broadcast via [AlarmManager][android.app.AlarmManager]
 * to notify the receiver of a session expiration alarm.
 */
interface MakeSessionExpiredAlarmIntent {
    /**
     * The intent carries one account and expiry time, so alarms for different accounts or times
     * stay distinct.
     */
    suspend operator fun invoke(account: AuthAccount, expiresAt: Long): Intent
}
