/*
 * Declares suspending per-account storage for two things, an alarm record and the last shown
 * interval, each with its own get, save and delete.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

interface SessionTimeoutAlarmRepository {
    /**
     * The nullable result lets callers handle an account that has nothing stored.
     */
    suspend fun get(accountId: RemoteAccountId): SessionTimeoutAlarm?
    suspend fun delete(accountId: RemoteAccountId)
    suspend fun save(accountId: RemoteAccountId, alarm: SessionTimeoutAlarm)

    suspend fun getLastShownInterval(accountId: RemoteAccountId): Interval?
    suspend fun deleteLastShownInterval(accountId: RemoteAccountId)
    suspend fun saveLastShownInterval(accountId: RemoteAccountId, interval: Interval)
}
