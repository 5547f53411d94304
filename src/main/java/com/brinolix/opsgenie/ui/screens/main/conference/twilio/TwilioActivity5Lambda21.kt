/*
 * Returns the binding's switchCameraActionFab, typed as a FrameLayout so that the
 * setTwilioControlActive updaters, which take FrameLayout, can act on it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

internal object TwilioActivity5Lambda21 : (ActivityTwilioBinding) -> FrameLayout {
    override fun invoke(binding: ActivityTwilioBinding): FrameLayout {
        return binding.switchCameraActionFab
    }
}
