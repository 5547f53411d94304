/*
 * Builds a push notification for video conference payloads with a constant title and the
 * conference message as the body, or an empty string when that message is null; Mute is the only
 * button, and a tap navigates to the video conference screen.
 */
package com.brinolix.opsgenie.notification.template.push

import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.payload.PushNotificationPayload
import com.brinolix.opsgenie.notification.template.Action

class VideoConferenceNotificationTemplate(payload: PushNotificationPayload.VideoConferencePayload)
    : PushNotificationTemplate<PushNotificationPayload.VideoConferencePayload>(payload) {

    override fun title(): String {
        return "Video Conference (ICC)"
    }

    override fun message(): String {
        return payload.videoConference.message ?: ""
    }

    override val actions: List<Action> = listOf(Mute)

    override val clickAction: Action = Action(type = NotificationActionType.Navigation.VideoConference)
}
