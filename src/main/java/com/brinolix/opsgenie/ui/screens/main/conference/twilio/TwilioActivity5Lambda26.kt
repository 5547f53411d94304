/*
 * Like the other FrameLayout updater, it forwards the flag to setTwilioControlActive and does
 * nothing else.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout

internal object TwilioActivity5Lambda26 : (FrameLayout, Boolean) -> Unit {
    override fun invoke(frameLayout: FrameLayout, visible: Boolean) {
        frameLayout.setTwilioControlActive(visible)
    }
}
