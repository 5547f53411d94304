/*
 * Builds the non-cancelable reminder about actions that are waiting for a credentials check, with
 * Login and Dismiss buttons; a plain tap also navigates to Login.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.ReminderNotificationPayload

class ReminderNotificationTemplate(
    payload: ReminderNotificationPayload,
) : NotificationTemplate<ReminderNotificationPayload>(payload) {
    /**
     * Both buttons take their target class from Action's default, which depends on whether the
     * type is a Navigation type.
     */
    object Login : Action(NotificationActionType.Navigation.Login, title = "Login")
    object Dismiss : Action(NotificationActionType.Background.Dismiss, title = "Dismiss")

    override val cancelable: Boolean = false
    override val actions: List<Action> = listOf(Login, Dismiss)
    override val clickAction = Action(NotificationActionType.Navigation.Login)

    override fun title(): String {
        return "Actions Awaiting"
    }
    override fun message(): String {
        // For example, a count of 3 gives "You have 3 action(s) waiting for credentials check for
        // account" followed by the customer name.
        return "You have ${payload.count} action(s) waiting for credentials check for account ${payload.customerIdentifier.customerName}."
    }

}
