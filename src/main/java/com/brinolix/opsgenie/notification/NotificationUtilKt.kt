/*
 * Writes notification metadata into intent extras under the keys from NotificationUtil and reads
 * the same four values back from a Bundle, so the writer and reader must stay on matching keys and
 * types.
 */
@file:JvmName("NotificationUtilKt")

package com.brinolix.opsgenie.notification

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.brinolix.opsgenie.notification.payload.NotificationPayload

fun <T: NotificationPayload> Intent.putNotificationMetadata(notificationId: Int, notificationAction: NotificationActionType, notificationPayload: T, isSummaryNotification: Boolean) {
    putExtra(NotificationUtil.PAYLOAD, notificationPayload)
    putExtra(NotificationUtil.ACTION, notificationAction)
    putExtra(NotificationUtil.NOTIFICATION_ID, notificationId)
    putExtra(NotificationUtil.SUMMARY_NOTIFICATION, isSummaryNotification)
}

inline fun <reified T : NotificationPayload> Bundle.getNotificationMetadata() : NotificationMetadata<T> {
    val notificationId = getInt(NotificationUtil.NOTIFICATION_ID, 0)
    // A missing or non-NotificationActionType value becomes Unknown; the id defaults to 0 and the
    // summary flag to false.
    val notificationAction = (getParcelable<Parcelable>(NotificationUtil.ACTION) as? NotificationActionType ?: NotificationActionType.Unknown )
    // The payload has no fallback: the reified cast throws if it is absent or not a T.
    val data = getParcelable<Parcelable>(NotificationUtil.PAYLOAD) as T
    val isSummaryNotification = getBoolean(NotificationUtil.SUMMARY_NOTIFICATION, false)
    return NotificationMetadata(
        notificationId = notificationId,
        actionType = notificationAction,
        payload = data,
        isSummaryNotification = isSummaryNotification)
}
