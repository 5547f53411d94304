/*
 * Recognises session-timeout and session-expired notifications by their type and "notify_action"
 * extra, and builds the broadcast PendingIntent fired when one is dismissed. It also rebuilds
 * SessionTimeoutNotificationData from a notification bundle. The contains operators on
 * SessionTimeoutNotification and SessionExpiredNotification call the two checks, which lets the
 * cancel-intent builder pick its action with "in".
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.remoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.environment
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.email

/**
 * Both checks require the same notification type, so only the "notify_action" string tells timeout
 * from expired; a bundle without that extra matches neither check.
 */
internal fun AtlassianNotification<*>.isSessionTimeoutNotification(): Boolean {
    return type is AuthNotificationType.SessionTimeoutNotificationType &&
        extras.getString("notify_action") == "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
}

internal fun AtlassianNotification<*>.isSessionExpiredNotification(): Boolean {
    return type is AuthNotificationType.SessionTimeoutNotificationType &&
        extras.getString("notify_action") == "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
}

/**
 * Throws IllegalArgumentException for any notification that neither check accepts, so callers must
 * only pass session-timeout or session-expired notifications.
 */
internal fun makeSessionTimeoutNotificationCancelledIntentOrThrow(
    context: Context,
    notification: AtlassianNotification<*>
): PendingIntent {
    val cancelAction = when (notification) {
        in SessionTimeoutNotification -> "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
        in SessionExpiredNotification -> "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
        else -> throw IllegalArgumentException("Unsupported notification type")
    }
    // The request code follows the account, environment and kind, so each gets its own PendingIntent,
    // and FLAG_UPDATE_CURRENT replaces its extras. The original extras are copied and
    // "cancel_action" records which kind was dismissed.
    return PendingIntent.getBroadcast(
        context,
        "${notification.extras.remoteAccountId}|${notification.extras.environment}|$cancelAction".hashCode(),
        Intent(context, SessionTimeoutReceiver::class.java)
            .setAction("com.atlassian.mobilekit.module.authentication.sessiontimeout.TRACK_CANCEL_NOTIFICATION")
            .putExtras(notification.extras)
            .putExtra("cancel_action", cancelAction),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * A factory function named like the data class, so callers write
 * SessionTimeoutNotificationData(bundle); the three values come from the bundle accessors on
 * SessionTimeoutReceiver's companion.
 */
internal fun SessionTimeoutNotificationData(bundle: Bundle): SessionTimeoutNotificationData {
    return SessionTimeoutNotificationData(
        bundle.remoteAccountId,
        bundle.environment,
        bundle.email
    )
}
