/*
 * Builds a push notification for on-call schedule payloads: the reason picks the title, the body
 * is the schedule message, Mute is the only button, and a tap navigates to on-call schedules.
 */
package com.brinolix.opsgenie.notification.template.push

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.NotificationReason
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action

class ScheduleNotificationTemplate(payload: PushNotificationPayload.SchedulePayload)
    : PushNotificationTemplate<PushNotificationPayload.SchedulePayload>(payload) {

    override val cancelable = true

    override fun title(): String {
        // ScheduleStart and ScheduleEnd get their own titles; any other reason falls back to the
        // generic Schedule title.
        return when (payload.reason) {
            NotificationReason.ScheduleStart -> "Schedule Start"
            NotificationReason.ScheduleEnd -> "Schedule End"
            else -> "Schedule"
        }
    }

    override fun message(): String {
        return payload.scheduleNotification.message
    }

    override val actions: List<Action> = listOf(Mute)

    override val clickAction: Action = Action(type = NotificationActionType.Navigation.OnCallSchedules)
}
