/*
 * Shows the session-expired notification for one account and reports the outcome to analytics.
 * invoke runs the work inside runCatching, so a failure is tracked as not shown, along with
 * whether the app's notifications are enabled, and is then rethrown to the caller. The id returned
 * by the notification service is saved for the account only if showing did not throw. Any
 * implementations found through ServiceLoader are called last with the same arguments.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType.SessionTimeoutNotificationType.SubType.SessionExpired
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.util.ServiceLoader
import javax.inject.Inject

class ShowSessionExpiredNotificationImpl @Inject constructor(
    private val authConfig: AuthConfig,
    private val context: Context,
    private val notificationService: AtlassianNotificationService,
    private val notificationIdRepository: NotificationIdRepository,
    private val analytics: SessionTimeoutAnalytics,
    private val notificationManagerCompat: NotificationManagerCompat,
) : ShowSessionExpiredNotification {

    /**
     * Implementations are looked up once, when this instance is built, and the loader is iterated
     * again on every shown notification.
     */
    private val services = ServiceLoader.load(ShowSessionExpiredNotification::class.java)

    /**
     * Success and failure are tracked separately, and getOrThrow rethrows any exception from
     * showSessionExpiredNotification once it has been tracked, so the caller still sees it.
     */
    override fun invoke(accountId: String, email: String, extras: Bundle) {
        val account = AtlassianAccountId(accountId, email)
        runCatching {
            showSessionExpiredNotification(email, extras, accountId)
        }.also { result ->
            if (result.isSuccess) {
                analytics.trackSessionExpiredNotificationShown(account)
            }

            // The notifications-enabled flag is read only on this failure path and is sent with
            // the throwable, so a failed show can be compared with whether the user turned
            // notifications off.
            result.exceptionOrNull()?.let { throwable ->
                analytics.trackSessionExpiredNotificationNotShown(
                    account,
                    notificationManagerCompat.areNotificationsEnabled(),
                    throwable,
                )
            }
        }.getOrThrow()
    }

    private fun showSessionExpiredNotification(email: String, extras: Bundle, accountId: String) {
        // The title is formatted with the configured product name, and the body text is formatted
        // with the account's email.
        val notificationTitle =
            context.getString(R.string.auth_session_expired_notification_title_non_final, authConfig.productName)
        val notificationText = context.getString(R.string.auth_session_expired_notification_text_non_final, email)
        // The unique tag is built from the account id and the SessionExpired subtype. The timeout
        // notification uses the same type with the SessionTimeout subtype, so the two get
        // different tags for one account.
        val notification = AtlassianNotification(
            title = notificationTitle,
            text = notificationText,
            extras = extras,
            type = AuthNotificationType.SessionTimeoutNotificationType,
            uniqueTag = AuthNotificationType.SessionTimeoutNotificationType.getUniqueTag(
                accountId = accountId,
                subType = SessionExpired,
            ),
        )
        val shownNotificationId = notificationService.showNotification(notification)
        // The id is stored in the expired slot for this account, separate from the id saved for
        // the timeout notification.
        notificationIdRepository.saveSessionExpiredNotificationId(accountId, shownNotificationId)
        // Let any additionally registered implementations react as well
        services.forEach { it.invoke(accountId, email, extras) }
    }
}
