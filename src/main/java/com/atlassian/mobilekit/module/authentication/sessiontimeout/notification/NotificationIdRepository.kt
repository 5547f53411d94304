package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

/**
 * When a session timeout or session expired notification is triggered, the relevant notificationId is saved so that
 * the correct notification can be canceled later for the respective notification type.
 *
 * [NotificationId] Represents the status of the notificationId, could be Found(notificationId) or NotFound.
 *
 * [saveSessionTimeoutNotificationId] Save the session timeout notification associating it with a [notificationId]
 * and [accountId].
 *
 * [getSessionTimeoutNotificationId] Get the notification ID associated with the session timeout for the specified account.
 *
 * [saveSessionExpiredNotificationId] Save the session expired notification associating it with a [notificationId] and [accountId].
 *
 * [getSessionExpiredNotificationId] Get the notification ID associated with the session expired for the specified account.
 */
interface NotificationIdRepository {

    /**
     * Both cancel implementations treat NotFound as nothing to cancel, not as an error.
     */
    sealed interface NotificationId {
        @JvmInline
        value class Found(val value: Int) : NotificationId
        data object NotFound : NotificationId
    }

    /**
     * Timeout and expired ids have separate save and get pairs, so each notification can be
     * canceled without touching the other for the same account.
     */
    fun saveSessionTimeoutNotificationId(accountId: String, notificationId: Int)
    fun getSessionTimeoutNotificationId(accountId: String): NotificationId
    fun saveSessionExpiredNotificationId(accountId: String, notificationId: Int)
    fun getSessionExpiredNotificationId(accountId: String): NotificationId
}
