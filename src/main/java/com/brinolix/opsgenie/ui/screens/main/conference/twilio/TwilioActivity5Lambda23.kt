/*
 * Forwards the flag to setTwilioControlActive on the frame layout rather than calling
 * updateVisibility.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout

internal object TwilioActivity5Lambda23 : (FrameLayout, Boolean) -> Unit {
    override fun invoke(frameLayout: FrameLayout, visible: Boolean) {
        frameLayout.setTwilioControlActive(visible)
    }
}
