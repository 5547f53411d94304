/*
 * Builds a push notification for an aggregated payload with a constant title, the payload's
 * aggregated message as the body, Mute as the only button, and a tap that navigates to the alert
 * list.
 */
package com.brinolix.opsgenie.notification.template.push

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action

class AggregatedNotificationTemplate(payload: PushNotificationPayload.AggregatedPayload) : PushNotificationTemplate<PushNotificationPayload.AggregatedPayload>(payload) {
    override fun title(): String {
        return "Opsgenie"
    }

    override fun message(): String {
        return payload.aggregatedNotification.message
    }

    override val actions: List<Action> = listOf(Mute)

    override val clickAction: Action = Action(type = NotificationActionType.Navigation.AlertList)
}
