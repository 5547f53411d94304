/*
 * Maps an intent's extras to an auth notification type. A site-ready URL extra takes priority,
 * then a session-timeout notify action; anything else gives null.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import android.content.Intent

object AuthNotificationResolver {

    /**
     * Resolves the [AuthNotificationType] from the extras of an intent.
     */
    fun resolveType(intent: Intent): AuthNotificationType? {
        val extras = intent.extras
        // An intent with no extras resolves to null without either check running.
        return extras?.let {
            when {
                extras[AuthNotificationType.SiteIsReadyNotification.SITE_IS_READY_NOTIFICATION_URL_KEY] != null ->
                    AuthNotificationType.SiteIsReadyNotification

                // The timeout and expired actions both map to the same type, so the subtype is not
                // told apart here.
                extras.getString("notify_action") == "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY" ||
                    extras.getString("notify_action") == "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED" -> AuthNotificationType.SessionTimeoutNotificationType
                else -> null
            }
        }
    }
}
