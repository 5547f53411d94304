/*
 * Base for the push templates: every one is cancelable, the Ack, Close and Mute singletons are
 * shared buttons that subclasses list in their actions, and grouping info is derived from the
 * payload.
 */
package com.brinolix.opsgenie.notification.template.push

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action
import com.brinolix.opsgenie.notification.template.NotificationTemplate

abstract class PushNotificationTemplate<T : PushNotificationPayload>(payload: T) : NotificationTemplate<T>(payload) {
    companion object {
        private const val ACK_TITLE = "Ack"
        private const val CLOSE_TITLE = "Close"
        private const val MUTE_TITLE = "Mute"
    }

    override val cancelable = true

    object Ack : Action(type = NotificationActionType.Background.AckAlert, title = "Ack")

    object Close : Action(type = NotificationActionType.Background.CloseAlert, title = "Close")

    object Mute : Action(type = NotificationActionType.Background.Mute, title = "Mute")

    /**
     * Takes the customer name and group, using the group's hashCode as the number, so payloads
     * with equal group strings get the same number.
     */
    override val summaryInfo: SummaryInfo = SummaryInfo(payload.customerIdentifier.customerName,
            payload.group,
            payload.group.hashCode())
}
