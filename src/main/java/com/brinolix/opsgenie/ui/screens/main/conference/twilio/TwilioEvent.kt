/*
 * Defines the closed set of conference events as a sealed hierarchy implementing Event, so a
 * `when` over them can be exhaustive. Events without data are singleton objects.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.domain.model.ParticipantWrapper
import com.brinolix.stategenie.Event
import com.twilio.video.RemoteParticipant

sealed class TwilioEvent : Event {
    data class ConnectToRoom(val token: String, val roomName: String) : TwilioEvent()
    object Connected : TwilioEvent()
    object Disconnected : TwilioEvent()
    /**
     * The rendering events carry the SDK's RemoteParticipant directly, not a wrapper.
     */
    data class StartRendering(val participant: RemoteParticipant) : TwilioEvent()
    data class StopRendering(val participant: RemoteParticipant) : TwilioEvent()
    data class LeaveRoom(val dismissedId: String) : TwilioEvent()
    data class ParticipantList(val list: List<ParticipantWrapper>) : TwilioEvent()
}
