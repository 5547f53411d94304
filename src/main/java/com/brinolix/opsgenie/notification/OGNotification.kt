/*
 * Bundles a built notification, its id and builder, an optional summary notification with id, and
 * a volume-configuration flag.
 */
package com.brinolix.opsgenie.notification

import android.app.Notification

class OGNotification(
    val notificationBuilder: NotificationBuilder,
    val notification: Notification,
    val notificationId: Int,
    val summaryNotification: Notification? = null,
    val summaryNotificationId: Int? = null,
    val configureVolume : Boolean
)
