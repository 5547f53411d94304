/*
 * Turns an alert payload into a push notification whose title and buttons depend on the
 * notification reason, whose body is the alert message, and whose extras carry the alert
 * identifier; a tap navigates to alert details.
 */
package com.brinolix.opsgenie.notification.template.push

import android.os.Bundle
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.NotificationReason
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action

class AlertNotificationTemplate(payload: PushNotificationPayload.AlertPayload) : PushNotificationTemplate<PushNotificationPayload.AlertPayload>(payload) {
    companion object {
        /**
         * Bundle key under which setExtras stores the alert identifier's qualifier; as a companion
         * const it is public, so readers of the extras can use the same key.
         */
        const val ALERT_ID = "alertId"
    }

    override fun title(): String {
        // A non-null payload title always wins; only otherwise does the reason choose, e.g.
        // AckAlert gives Acked Alert and CreateAlert falls through to New Alert.
        return payload.title ?: when (payload.reason) {
            NotificationReason.AssignAlert -> "Assigned Alert"
            NotificationReason.AckAlert -> "Acked Alert"
            NotificationReason.CloseAlert -> "Closed Alert"
            NotificationReason.AddNote -> "Added Note to Alert"
            else -> "New Alert"
        }
    }

    override fun message(): String {
        return payload.alertNotification.message ?: ""
    }

    override fun setExtras(): Bundle {
        return Bundle().apply {
            putString(ALERT_ID, payload.alertNotification.alertIdentifier.qualifier)
        }
    }

    /**
     * This when has no else branch, so it must cover every reason and will not compile until any
     * new NotificationReason value is placed in a branch; only new, assigned and responder-added
     * alerts offer Ack and Close.
     */
    override val actions: List<Action> = when (payload.reason) {
        NotificationReason.CreateAlert,
        NotificationReason.AssignAlert,
        NotificationReason.AddResponder -> listOf(Ack, Close, Mute)
        NotificationReason.ScheduleStart,
        NotificationReason.ScheduleEnd,
        NotificationReason.AckAlert,
        NotificationReason.CloseAlert,
        NotificationReason.AddNote,
        NotificationReason.MassFiredEvent,
        NotificationReason.VideoConferenceStart,
        NotificationReason.Aggregation,
        NotificationReason.Unknown -> listOf(Mute)
    }
    override val clickAction: Action = Action(type = NotificationActionType.Navigation.AlertDetails)
}
