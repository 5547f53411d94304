/*
 * Hides one account's session expired notification. It looks up the notification id stored for
 * that account and builds a unique tag from the account id and the SessionExpired subtype, so only
 * that account's expired notice is targeted.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.annotation.SuppressLint
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType.SessionTimeoutNotificationType.SubType.SessionExpired
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import javax.inject.Inject

/**
 * Revokes the session expired notification of the specified [forAccount] by obtaining the notificationId from the
 * [NotificationIdRepository] and then calling [AtlassianNotificationService] to remove the notification.
 */
class CancelSessionExpiredNotificationImpl @Inject constructor(
    private val notificationIdRepository: NotificationIdRepository,
    val notificationService: AtlassianNotificationService,
) : CancelSessionExpiredNotification {

    /**
     * Lint's missing-permission warning on the hideNotification call is suppressed for this
     * method.
     */
    @SuppressLint("MissingPermission")
    override fun invoke(forAccount: RemoteAccountId) {
        (notificationIdRepository.getSessionExpiredNotificationId(forAccount.value) as? NotificationIdRepository.NotificationId.Found)
            ?.value?.let {
                notificationService.hideNotification(
                    notificationId = it,
                    uniqueTag = AuthNotificationType.SessionTimeoutNotificationType.getUniqueTag(forAccount.value, SessionExpired),
                )
            }
    }
}
