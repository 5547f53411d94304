/*
 * Returns the binding's localVideoActionFab as a FrameLayout, the receiver type that the
 * setTwilioControlActive updaters in this package take.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

internal object TwilioActivity5Lambda24 : (ActivityTwilioBinding) -> FrameLayout {
    override fun invoke(binding: ActivityTwilioBinding): FrameLayout {
        return binding.localVideoActionFab
    }
}
