/*
 * Manages call audio between start and stop. start saves the current mode and speakerphone state,
 * switches to communication mode, and listens for device changes and headset buttons on the main
 * thread. Each change recomputes the available outputs and picks one: a still-available user
 * choice, otherwise Bluetooth, then wired, then the speaker. It applies that output and reports it
 * to the listener. stop undoes all of this and restores the saved state.
 */
package com.brinolix.opsgenie.audiogenie

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

typealias AudioDevice = AudioGenie.AudioDevice

/**
 * Routes call audio during a video conference: to a Bluetooth headset, a wired headset, the
 * earpiece or the speaker. It follows devices being plugged in and out, tells the listener the
 * selected and the available devices, and ends the call when the headset's call button is pressed.
 */
class AudioGenie(context: Context) {

    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH }

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val appContext = context.applicationContext
    private var currentMediaSession: MediaSession? = null
    /**
     * Created on first access and cleared in stop, so each start after a stop gets a new session
     * in place of the released one.
     */
    private val mediaSession: MediaSession
        get() = currentMediaSession ?: MediaSession(appContext, "AudioGenie").also { currentMediaSession = it }
    /**
     * Both device callbacks and media button events are delivered on this main-thread handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var onAudioDeviceChanged: ((AudioDevice?, Set<AudioDevice>) -> Unit)? = null
    private var onEndCallListener: OnEndCallListener? = null

    private var running = false
    private var savedMode = AudioManager.MODE_NORMAL
    private var savedSpeakerphoneOn = false
    /**
     * Set only through selectAudioDevice; cleared when the chosen device is no longer available,
     * and on stop.
     */
    private var userSelectedAudioDevice: AudioDevice? = null
    private var availableAudioDevices: Set<AudioDevice> = emptySet()
    val audioDevices: Set<AudioDevice> get() = availableAudioDevices

    var selectedAudioDevice: AudioDevice? = null
        private set

    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = updateAudioDeviceState()
        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = updateAudioDeviceState()
    }

    fun setOnAudioDeviceChanged(listener: (AudioDevice?, Set<AudioDevice>) -> Unit) {
        onAudioDeviceChanged = listener
    }

    fun setOnEndCallListener(listener: OnEndCallListener) {
        onEndCallListener = listener
    }

    fun start() {
        // Repeated starts do nothing, so the saved mode is never overwritten with the
        // communication mode.
        if (running) return
        running = true
        savedMode = audioManager.mode
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler)
        mediaSession.setCallback(object : MediaSession.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: android.content.Intent): Boolean {
                val event = mediaButtonIntent.getParcelableExtra<KeyEvent>(android.content.Intent.EXTRA_KEY_EVENT)
                val isCallButton = event?.keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                        event?.keyCode == KeyEvent.KEYCODE_ENDCALL ||
                        event?.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                // Only key-up ends the call, so one press fires the listener once rather than on
                // both down and up.
                if (isCallButton && event?.action == KeyEvent.ACTION_UP) {
                    onEndCallListener?.invoke()
                }
                // Returning true for call buttons consumes them, key-down events included; other
                // buttons get the default handling.
                return isCallButton || super.onMediaButtonEvent(mediaButtonIntent)
            }
        }, handler)
        mediaSession.isActive = true
        // Runs once right away, so a device is chosen and the listener is told before any plug
        // event arrives.
        updateAudioDeviceState()
    }

    fun stop() {
        if (!running) return
        running = false
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        mediaSession.isActive = false
        mediaSession.setCallback(null)
        // The callback is cleared before release so no more button events arrive, and the
        // reference is dropped so the next start builds a new session.
        mediaSession.release()
        currentMediaSession = null
        stopBluetoothSco()
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.mode = savedMode
        selectedAudioDevice = null
        userSelectedAudioDevice = null
    }

    /**
     * Uses the device if it is available now; the choice is kept while that device stays connected.
     */
    fun selectAudioDevice(audioDevice: AudioDevice) {
        if (audioDevice !in availableAudioDevices) return
        userSelectedAudioDevice = audioDevice
        updateAudioDeviceState()
    }

    private fun updateAudioDeviceState() {
        val types = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.type }
        // The speaker is always available; the earpiece is added only when no wired, headphone or
        // USB headset output is present.
        val available = mutableSetOf(AudioDevice.SPEAKER_PHONE)
        if (AudioDeviceInfo.TYPE_BLUETOOTH_SCO in types) available += AudioDevice.BLUETOOTH
        if (types.any { it == AudioDeviceInfo.TYPE_WIRED_HEADSET || it == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it == AudioDeviceInfo.TYPE_USB_HEADSET }) {
            available += AudioDevice.WIRED_HEADSET
        } else if (AudioDeviceInfo.TYPE_BUILTIN_EARPIECE in types) {
            available += AudioDevice.EARPIECE
        }
        availableAudioDevices = available

        // For example, with Bluetooth and a wired headset connected and no user choice, Bluetooth
        // wins; a user choice of the speaker is kept for as long as it is available.
        val device = userSelectedAudioDevice?.takeIf { it in available }
            ?: listOf(AudioDevice.BLUETOOTH, AudioDevice.WIRED_HEADSET).firstOrNull { it in available }
            ?: AudioDevice.SPEAKER_PHONE
        if (userSelectedAudioDevice != device) userSelectedAudioDevice = null
        setAudioDevice(device)
        onAudioDeviceChanged?.invoke(selectedAudioDevice, availableAudioDevices)
    }

    private fun setAudioDevice(device: AudioDevice) {
        if (device == AudioDevice.BLUETOOTH) {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else {
            stopBluetoothSco()
        }
        // Speakerphone is on only for SPEAKER_PHONE, so picking a headset or the earpiece turns it
        // off.
        audioManager.isSpeakerphoneOn = device == AudioDevice.SPEAKER_PHONE
        selectedAudioDevice = device
    }

    private fun stopBluetoothSco() {
        // Acts only when SCO is reported on, so switching between non-Bluetooth devices leaves SCO
        // untouched.
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }
}
