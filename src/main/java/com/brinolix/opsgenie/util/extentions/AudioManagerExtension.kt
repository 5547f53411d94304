/*
 * Reports whether any current output device is a wired headset, wired headphones, or a Bluetooth
 * A2DP or SCO device.
 */
package com.brinolix.opsgenie.util.extentions

import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Checks if any of the Headset device is on
 */
fun AudioManager.isHeadSetOn(): Boolean {
    val devices = getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    for (device in devices) {
        if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
            device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
            device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
            device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        ) {
            // Returns on the first match, and an empty device list yields false.
            return true
        }
    }
    return false
}
