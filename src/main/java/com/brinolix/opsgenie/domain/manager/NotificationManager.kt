/*
 * Declares calls that show a notification built through a NotificationBuilder lambda, cancel one
 * by id, and drop an alert's notification.
 */
package com.brinolix.opsgenie.domain.manager

import com.brinolix.opsgenie.notification.NotificationBuilder

interface NotificationManager {
    fun removeAlertFromActiveNotifications(alertId: String)

    fun show(func: NotificationBuilder.() -> Unit)

    fun cancel(notificationId: Int)
}
