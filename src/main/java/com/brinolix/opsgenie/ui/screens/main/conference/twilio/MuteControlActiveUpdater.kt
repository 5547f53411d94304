package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout

/**
 * Applies microphone toggle active state to the mute FAB container.
 */
object MuteControlActiveUpdater : (FrameLayout, Boolean) -> Unit {
    /**
     * Uses the same helper with the same arguments as the Bluetooth control, so both styles match.
     */
    override fun invoke(view: FrameLayout, active: Boolean) {
        view.setTwilioControlActive(active)
    }
}
