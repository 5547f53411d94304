/*
 * Returns the bluetoothFab container from the activity's view binding, so Bluetooth state can be
 * applied to it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the Bluetooth control FAB container.
 */
object BluetoothFabSelector : (ActivityTwilioBinding) -> FrameLayout {
    override fun invoke(binding: ActivityTwilioBinding) = binding.bluetoothFab
}
