/*
 * Returns micStatusImageView from the activity's view binding, so a microphone icon updater has an
 * image view to change.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.appcompat.widget.AppCompatImageView
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the microphone status image view.
 */
object MicStatusImageSelector : (ActivityTwilioBinding) -> AppCompatImageView {
    override fun invoke(binding: ActivityTwilioBinding) = binding.micStatusImageView
}
