/*
 * Persists the Android notification id shown for each account's session-timeout and
 * session-expired notifications in the session-timeout preference store, and reads it back as
 * Found or NotFound. Each kind has its own key built from the account id by the companion helpers,
 * so saving one kind never overwrites the other. Saving the same kind again for an account
 * replaces the earlier id.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeout
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

import javax.inject.Inject

class NotificationIdRepositoryImpl @Inject constructor(
    @MobileSessionTimeout private val preferenceStore: PreferenceStore
) : NotificationIdRepository {
    override fun saveSessionTimeoutNotificationId(accountId: String, notificationId: Int) {
        preferenceStore.put(makeSessionTimeoutNotificationIdKey(accountId), notificationId)
    }

    override fun saveSessionExpiredNotificationId(accountId: String, notificationId: Int) {
        preferenceStore.put(makeSessionExpiredNotificationIdKey(accountId), notificationId)
    }

    /**
     * A missing key yields NotFound rather than null, so callers must branch on the sealed result
     * instead of checking for null.
     */
    override fun getSessionTimeoutNotificationId(accountId: String): NotificationIdRepository.NotificationId {
        return preferenceStore.get(makeSessionTimeoutNotificationIdKey(accountId))?.let {
            NotificationIdRepository.NotificationId.Found(
                it
            )
        }
            ?: NotificationIdRepository.NotificationId.NotFound
    }

    override fun getSessionExpiredNotificationId(accountId: String): NotificationIdRepository.NotificationId {
        return preferenceStore.get(makeSessionExpiredNotificationIdKey(accountId))?.let {
            NotificationIdRepository.NotificationId.Found(
                it
            )
        }
            ?: NotificationIdRepository.NotificationId.NotFound
    }

    companion object {
        /**
         * Public so other code can rebuild the same key; changing either prefix means ids saved
         * under the old prefix are no longer read.
         */
        fun makeSessionTimeoutNotificationIdKey(accountId: String): Key<Int> =
            Key("session_timeout_notification_id_$accountId", Int::class)

        fun makeSessionExpiredNotificationIdKey(accountId: String): Key<Int> =
            Key("session_expired_notification_id_$accountId", Int::class)
    }
}
