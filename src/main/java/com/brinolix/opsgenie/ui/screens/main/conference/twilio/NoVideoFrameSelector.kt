package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the frame layout shown when video is unavailable.
 */
object NoVideoFrameSelector : (ActivityTwilioBinding) -> FrameLayout {
    /**
     * Returns the layout the binding names noVideoFrameLayout, and no state is read here.
     */
    override fun invoke(binding: ActivityTwilioBinding) = binding.noVideoFrameLayout
}
