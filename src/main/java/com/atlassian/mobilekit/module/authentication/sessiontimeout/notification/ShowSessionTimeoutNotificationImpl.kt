/*
 * Shows the session-timeout warning notification for one account, with a title that gives the
 * remaining time in minutes, hours or days. invoke runs the display inside runCatching. On success
 * it tracks the account and interval. On failure it tracks the interval, the notifications-enabled
 * flag and the throwable, then rethrows. After a successful show, the id returned by the
 * notification service is saved as this account's timeout notification id.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType.SessionTimeoutNotificationType.SubType.SessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject

class ShowSessionTimeoutNotificationImpl @Inject constructor(
    private val context: Context,
    private val notificationService: AtlassianNotificationService,
    private val notificationIdRepository: NotificationIdRepository,
    private val analytics: SessionTimeoutAnalytics,
    private val notificationManagerCompat: NotificationManagerCompat,
) : ShowSessionTimeoutNotification {

    /**
     * Failures are tracked before getOrThrow rethrows them, so callers still receive the
     * exception.
     */
    override fun invoke(accountId: String, interval: Interval, email: String, extras: Bundle) {
        val account = AtlassianAccountId(accountId, email)
        runCatching {
            showSessionTimeoutNotification(interval, email, extras, accountId)
        }.also { result ->
            if (result.isSuccess) {
                analytics.trackSessionTimeoutNotificationShown(account, interval)
            }

            result.exceptionOrNull()?.let { throwable ->
                analytics.trackSessionTimeoutNotificationNotShown(
                    account,
                    notificationManagerCompat.areNotificationsEnabled(),
                    interval,
                    throwable,
                )
            }
        }.getOrThrow()
    }

    private fun showSessionTimeoutNotification(interval: Interval, email: String, extras: Bundle, accountId: String) {
        val resources = context.resources

        // The when is used as an expression with no else branch, so it must cover every
        // Interval.Unit. A new unit will not compile here until it gets its own title.
        val title = when (interval.unit) {
            Interval.Unit.MINUTES -> {
                // The value is passed twice, once to choose the plural form and once as the format
                // argument. For Interval(15uL, HOURS), the hours plural is picked for quantity 15
                // and 15 is put into the title.
                resources.getQuantityString(
                    R.plurals.auth_session_timeout_notification_title_minutes_non_final,
                    interval.value.toInt(),
                    interval.value.toInt(),
                )
            }

            Interval.Unit.HOURS -> {
                resources.getQuantityString(
                    R.plurals.auth_session_timeout_notification_title_hours_non_final,
                    interval.value.toInt(),
                    interval.value.toInt(),
                )
            }

            Interval.Unit.DAYS -> {
                resources.getQuantityString(
                    R.plurals.auth_session_timeout_notification_title_days_non_final,
                    interval.value.toInt(),
                    interval.value.toInt(),
                )
            }
        }

        // Unlike the title, the body text does not depend on the interval and only includes the
        // email.
        val text = context.getString(R.string.auth_session_timeout_notification_text_non_final, email)

        // The tag uses the SessionTimeout subtype, so it differs from the SessionExpired tag for
        // the same account.
        val notification = AtlassianNotification(
            title = title,
            text = text,
            extras = extras,
            type = AuthNotificationType.SessionTimeoutNotificationType,
            uniqueTag = AuthNotificationType.SessionTimeoutNotificationType.getUniqueTag(
                accountId = accountId,
                subType = SessionTimeout,
            ),
        )
        val shownNotificationId = notificationService.showNotification(notification)
        // The id goes into this account's timeout slot. No extra ServiceLoader implementations are
        // called here, unlike in the expired notification.
        notificationIdRepository.saveSessionTimeoutNotificationId(accountId, shownNotificationId)
    }
}
