/*
 * Builds a push notification for a mass payload with a constant title, the payload's mass message
 * as the body, only the Mute button, and a tap that navigates to the Mass target.
 */
package com.brinolix.opsgenie.notification.template.push

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action

class MassNotificationTemplate(payload: PushNotificationPayload.MassPayload) : PushNotificationTemplate<PushNotificationPayload.MassPayload>(payload) {
    override fun title(): String {
        return "Opsgenie"
    }

    override fun message(): String {
        return payload.massNotification.message
    }

    override val actions: List<Action> = listOf(Mute)

    override val clickAction: Action = Action(type = NotificationActionType.Navigation.Mass)
}
