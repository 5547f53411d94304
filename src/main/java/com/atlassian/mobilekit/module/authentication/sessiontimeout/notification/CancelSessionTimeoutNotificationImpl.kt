/*
 * Hides one account's session timeout notification. It mirrors the expired-notification canceller,
 * but reads the session timeout id and tags with the SessionTimeout subtype, so the two notices
 * for one account are cancelled independently.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.annotation.SuppressLint
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType.SessionTimeoutNotificationType.SubType.SessionTimeout
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import javax.inject.Inject

class CancelSessionTimeoutNotificationImpl @Inject constructor(
    private val notificationIdRepository: NotificationIdRepository,
    private val notificationService: AtlassianNotificationService,
) : CancelSessionTimeoutNotification {

    @SuppressLint("MissingPermission")
    override fun invoke(forAccount: RemoteAccountId) {
        (notificationIdRepository.getSessionTimeoutNotificationId(forAccount.value) as? NotificationIdRepository.NotificationId.Found)?.value?.let {
            notificationService.hideNotification(
                notificationId = it,
                uniqueTag = AuthNotificationType.SessionTimeoutNotificationType.getUniqueTag(forAccount.value, SessionTimeout),
            )
        }
    }
}
