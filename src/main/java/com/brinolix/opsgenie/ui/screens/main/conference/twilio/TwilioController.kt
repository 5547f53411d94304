/*
 * Owns the video room connection, the local tracks and audio routing for one screen. It holds at
 * most one local audio track, one local video track and the current room. connect publishes
 * whichever tracks exist at that moment, so tracks must be created first. A video track is drawn
 * by removing all of its sinks before adding the target view, so through these helpers a track
 * appears in one view at a time. Audio routing goes through AudioGenie, which the caller starts
 * and stops, and its end-call callback disconnects the room.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.content.Context
import android.util.Log
import com.brinolix.opsgenie.audiogenie.AudioGenie
import com.brinolix.opsgenie.audiogenie.AudioGenie.AudioDevice
import com.brinolix.opsgenie.util.extentions.isEnabledAndSubscribed
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.Video
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView
import tvi.webrtc.VideoCapturer
import tvi.webrtc.VideoSink

fun VideoTrack.destroyAllRenderers() {
    sinks.forEach {
        removeSink(it)
    }
}

fun VideoTrack.renderOn(videoRenderer: VideoSink) {
    destroyAllRenderers()
    addSink(videoRenderer)
}

fun RemoteParticipant.destroyAllVideoRenderers() {
    remoteVideoTracks?.forEach {
        it.remoteVideoTrack?.destroyAllRenderers()
    }
}

fun RemoteParticipant.renderVideoOn(videoRenderer: VideoView) {
    destroyAllVideoRenderers()
    // Only the first publication that isEnabledAndSubscribed is drawn. If none qualifies, the
    // renderers are cleared and nothing is drawn.
    val publication = remoteVideoTracks?.firstOrNull { it.isEnabledAndSubscribed() } ?: return
    publication.remoteVideoTrack?.renderOn(videoRenderer)
}

class TwilioController(
    private val context: Context,
    private val renderers: Map<String, VideoView>,
    private val onAudioDeviceChanged: (
        AudioDevice?, selectedDevice: Set<AudioDevice>
    ) -> Unit,
) {
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var room: Room? = null
    private val audioGenie =
        AudioGenie(context).apply {
            setOnAudioDeviceChanged(onAudioDeviceChanged)
            setOnEndCallListener {
                Log.d("MediaButton", "end call")
                disconnect()
            }
        }

    /**
     * The id of the renderer last given to playLocalVideo, or null before the first call.
     */
    var lastLocalVideoTrackRenderer: String? = null
        private set

    fun createLocalAudioTrack() {
        if (localAudioTrack == null) {
            localAudioTrack = LocalAudioTrack.create(context, true)
        }
    }

    /**
     * With forceToRenew, an existing track is unpublished and released before a new one replaces
     * it.
     */
    fun createLocalVideoTrack(videoCapturer: VideoCapturer, forceToRenew: Boolean) {
        if (localVideoTrack == null || forceToRenew) {
            releaseLocalVideoTrack()
            localVideoTrack = LocalVideoTrack.create(context, true, videoCapturer)
        }
    }

    fun playLocalVideo(rendererId: String) {
        val renderer = renderers[rendererId] ?: return
        localVideoTrack?.renderOn(renderer)
        // Local video is mirrored by default, and its renderer id is remembered for camera
        // switches.
        renderer.setMirror(true)
        lastLocalVideoTrackRenderer = rendererId
    }

    fun playRemoteVideo(remoteParticipant: RemoteParticipant, rendererId: String) {
        val renderer = renderers[rendererId] ?: return
        renderer.setMirror(false)
        remoteParticipant.renderVideoOn(renderer)
    }

    fun stopRemoteVideo(remoteParticipant: RemoteParticipant) {
        remoteParticipant.destroyAllVideoRenderers()
    }

    fun setMirror(rendererId: String, mirror: Boolean) {
        val renderer = renderers[rendererId] ?: return
        renderer.setMirror(mirror)
    }

    /**
     * Any device other than Bluetooth switches to Bluetooth, and Bluetooth switches to the
     * earpiece. The result is the new Bluetooth state.
     */
    fun toggleBluetooth(): Boolean {
        val bluetoothOn = audioGenie.selectedAudioDevice == AudioDevice.BLUETOOTH
        audioGenie.selectAudioDevice(if (bluetoothOn) AudioDevice.EARPIECE else AudioDevice.BLUETOOTH)
        return !bluetoothOn
    }

    fun stopAudio() {
        audioGenie.stop()
    }

    fun startAudio() {
        audioGenie.start()
    }

    /**
     * listOfNotNull publishes no audio or video when the matching track was never created. The
     * listener receives all room events.
     */
    fun connect(token: String, roomName: String, roomListener: Room.Listener) {
        val connectOptions = ConnectOptions.Builder(token)
            .roomName(roomName)
            .audioTracks(listOfNotNull(localAudioTrack))
            .videoTracks(listOfNotNull(localVideoTrack))
            .enableDominantSpeaker(true)
            .enableInsights(false)
        room = Video.connect(context, connectOptions.build(), roomListener)
    }

    /**
     * Skipped when no room exists or it is already disconnected.
     */
    fun disconnect() {
        room?.let {
            if (it.state != Room.State.DISCONNECTED) {
                it.disconnect()
            }
        }
    }

    /**
     * Setting the field to null lets createLocalVideoTrack build a new track later.
     */
    fun releaseLocalVideoTrack() {
        localVideoTrack?.let {
            room?.localParticipant?.unpublishTrack(it)
            it.release()
            localVideoTrack = null
        }
    }

    fun releaseLocalAudioTrack() {
        localAudioTrack?.let {
            room?.localParticipant?.unpublishTrack(it)
            it.release()
            localAudioTrack = null
        }
    }

    fun isBluetoothAvailable(): Boolean {
        return audioGenie.audioDevices.contains(AudioDevice.BLUETOOTH)
    }

    fun setLocalVideoEnabled(enabled: Boolean) {
        localVideoTrack?.enable(enabled)
    }

    fun setLocalAudioEnabled(enabled: Boolean) {
        localAudioTrack?.enable(enabled)
    }

    /**
     * Flips the track's current state and returns it. Returns false when no track exists.
     */
    fun toggleLocalVideoEnabled(): Boolean {
        val videoEnabled = localVideoTrack?.run {
            val enabled = !isEnabled
            enable(enabled)
            enabled
        } ?: false
        return videoEnabled
    }

    fun toggleLocalAudioEnabled(): Boolean {
        val audioEnabled = localAudioTrack?.run {
            val enabled = !isEnabled
            enable(enabled)
            enabled
        } ?: false
        return audioEnabled
    }

    /**
     * Disconnects and returns true only when the dismissed id equals the local participant's
     * identity.
     */
    fun dismiss(dismissedId: String): Boolean {
        if (room?.localParticipant?.identity == dismissedId) {
            room?.disconnect()
            return true
        }
        return false
    }
}
