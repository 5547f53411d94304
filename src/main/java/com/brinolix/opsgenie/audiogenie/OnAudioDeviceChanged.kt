/*
 * Callback type that takes an AudioDevice, which may be null, and returns nothing.
 */
package com.brinolix.opsgenie.audiogenie

typealias OnAudioDeviceChanged = (audioDevice: AudioDevice?) -> Unit
