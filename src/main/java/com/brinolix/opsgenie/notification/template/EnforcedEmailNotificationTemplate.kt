/*
 * Supplies the enforced-email warning as a cancelable notification with no action buttons; tapping
 * it navigates to the EnforcedEmailWarning destination.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.EnforcedEmailNotificationPayload
import com.brinolix.opsgenie.util.ResourceProvider

class EnforcedEmailNotificationTemplate(
    payload: EnforcedEmailNotificationPayload,
    val resourceProvider: ResourceProvider,
) : NotificationTemplate<EnforcedEmailNotificationPayload>(payload) {

    override val actions: List<Action> = listOf()
    override val clickAction = Action(NotificationActionType.Navigation.EnforcedEmailWarning)
    override val cancelable: Boolean = true

    /**
     * Title and message come from string resources through resourceProvider, so the notification
     * text does not depend on the payload.
     */
    override fun title(): String {
        return resourceProvider.getString(R.string.enforced_email_notification_title)
    }

    override fun message(): String {
        return resourceProvider.getString(R.string.enforced_email_notification_message)
    }

}
