/*
 * Pairs a remote video-call participant with the result of loading their profile info.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.ui.common.Result
import com.twilio.video.RemoteParticipant

data class ParticipantWrapper(
    val participant: RemoteParticipant,
    val participantInfo: Result<ParticipantInfo>
)
