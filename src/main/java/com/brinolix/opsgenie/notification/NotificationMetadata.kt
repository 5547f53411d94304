/*
 * Data attached to a notification intent; payload may be null, and summary taps are flagged.
 */
package com.brinolix.opsgenie.notification

import com.brinolix.opsgenie.notification.payload.NotificationPayload

data class NotificationMetadata<T : NotificationPayload>(
    val notificationId: Int,
    val actionType: NotificationActionType,
    val payload: T?,
    val isSummaryNotification: Boolean
)
