/*
 * Reports whether a remote track is both subscribed and enabled.
 */
package com.brinolix.opsgenie.util.extentions

import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication

fun RemoteVideoTrackPublication.isEnabledAndSubscribed() =
    this.isTrackSubscribed && this.isTrackEnabled


fun RemoteAudioTrackPublication.isEnabledAndSubscribed() =
    this.isTrackSubscribed && this.isTrackEnabled

/**
 * Only the first video track is checked, and a participant with none returns false.
 */
fun RemoteParticipant.isVideoTrackPresent() =
    if (this.remoteVideoTracks.isNotEmpty()) this.remoteVideoTracks[0].isEnabledAndSubscribed() else false
