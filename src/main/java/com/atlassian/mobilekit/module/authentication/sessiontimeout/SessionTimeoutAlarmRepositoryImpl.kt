/*
 * Implements the repository on top of an injected preference store, turning each call into a get,
 * put or remove on one of two per-account keys. Alarm calls use the alarm key and interval calls
 * use the interval key, so deleting one leaves the other in place.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject

class SessionTimeoutAlarmRepositoryImpl @Inject constructor(
    @MobileSessionTimeout private val preferenceStore: PreferenceStore
) : SessionTimeoutAlarmRepository {
    /**
     * The result is whatever the store's get returns for the typed key; no default is substituted
     * here.
     */
    override suspend fun get(accountId: RemoteAccountId): SessionTimeoutAlarm? {
        return preferenceStore.get(newSessionTimeoutAlarmKey(accountId))
    }

    override suspend fun delete(accountId: RemoteAccountId) {
        preferenceStore.remove(newSessionTimeoutAlarmKey((accountId)))
    }

    override suspend fun save(accountId: RemoteAccountId, alarm: SessionTimeoutAlarm) {
        preferenceStore.put(newSessionTimeoutAlarmKey(accountId), alarm)
    }

    override suspend fun deleteLastShownInterval(accountId: RemoteAccountId) {
        preferenceStore.remove(lastShownIntervalKey(accountId))
    }

    override suspend fun getLastShownInterval(accountId: RemoteAccountId): Interval? {
        return preferenceStore.get(lastShownIntervalKey(accountId))
    }

    override suspend fun saveLastShownInterval(accountId: RemoteAccountId, interval: Interval) {
        preferenceStore.put(lastShownIntervalKey(accountId), interval)
    }
}
