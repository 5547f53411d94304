package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout

/**
 * Applies the Bluetooth toggle active state to the Bluetooth FAB container.
 */
object BluetoothControlActiveUpdater : (FrameLayout, Boolean) -> Unit {
    override fun invoke(view: FrameLayout, active: Boolean) {
        // Delegates to the shared helper that the mute control also uses for active styling.
        view.setTwilioControlActive(active)
    }
}
