/*
 * Shows a payload of unrecognized type as a cancelable notification that lists its raw fields.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.UnrecognizedNotificationPayload

class UnrecognizedNotificationTemplate(
    payload: UnrecognizedNotificationPayload,
) : NotificationTemplate<UnrecognizedNotificationPayload>(payload) {

    override val actions: List<Action> = listOf()
    override val clickAction = Action(NotificationActionType.Unknown)
    override val cancelable: Boolean = true

    override fun title(): String = "Unrecognized Notification"

    override fun message(): String {
        // Each entry becomes "key: value", and entries are joined by a semicolon and a newline, so
        // {a=1, b=2} gives "a: 1; " with "b: 2" on the next line; an empty map gives empty text.
        return payload.mapOfFields.map { (key, value) -> "$key: $value" }.joinToString(separator = "; \n")
    }

}
