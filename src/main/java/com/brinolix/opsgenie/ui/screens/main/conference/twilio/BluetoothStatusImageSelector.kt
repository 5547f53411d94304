/*
 * Returns bluetoothStatusImageView from the activity's view binding, so a Bluetooth icon updater
 * has an image view to change.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.appcompat.widget.AppCompatImageView
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the Bluetooth status image view.
 */
object BluetoothStatusImageSelector : (ActivityTwilioBinding) -> AppCompatImageView {
    override fun invoke(binding: ActivityTwilioBinding) = binding.bluetoothStatusImageView
}
