/*
 * A template for the notification about a temporarily maximized volume. It offers no buttons, can
 * be dismissed, and a tap on its body sends the background revert-volume action.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.VolumeMaximizedNotificationPayload

class VolumeMaximizedNotificationTemplate(payload: VolumeMaximizedNotificationPayload) :
    NotificationTemplate<VolumeMaximizedNotificationPayload>(payload) {

    object Revert : Action(NotificationActionType.Background.RevertVolume, title = "Revert Now")

    override val actions: List<Action> = emptyList()
    /**
     * A tap is the only way to revert from here, since the actions list is empty.
     */
    override val clickAction: Action = Action(NotificationActionType.Background.RevertVolume)
    override val cancelable: Boolean = true
    override val summaryInfo: SummaryInfo? = null

    override fun title(): String {
        return "Maximized Volume"
    }

    override fun message(): String {
        // Integer division truncates, so 15500 ms shows as 15 seconds.
        return "Your phone’s volume is maximized for ${payload.durationInMillis / 1000} seconds. Tap to restore your default volume preferences."
    }
}
