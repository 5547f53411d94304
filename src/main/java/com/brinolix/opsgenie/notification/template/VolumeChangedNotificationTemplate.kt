/*
 * Builds the cancelable notification shown after the phone volume is changed; tapping it runs the
 * background RevertVolume action.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.VolumeMaximizedNotificationPayload

class VolumeChangedNotificationTemplate(
    payload: VolumeMaximizedNotificationPayload,
) : NotificationTemplate<VolumeMaximizedNotificationPayload>(payload) {

    object Revert : Action(NotificationActionType.Background.RevertVolume, title = "Revert Now")

    override val actions: List<Action> = listOf()
    override val clickAction = Action(NotificationActionType.Background.RevertVolume)
    override val cancelable: Boolean = true

    override fun title(): String = "Volume Changed"

    override fun message(): String {
        // Dividing by SECONDS turns milliseconds into seconds, so a durationInMillis of 90000
        // reads "90 seconds".
        return "Your phone’s volume is changed for ${payload.durationInMillis / SECONDS} seconds. Tap to restore your default volume preferences."
    }

    companion object {
        private const val SECONDS = 1000
    }
}
