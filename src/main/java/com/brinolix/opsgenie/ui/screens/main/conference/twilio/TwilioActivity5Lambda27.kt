/*
 * Returns the binding's cameraStatusImageView as an AppCompatImageView, so updaters written for
 * that image view type can receive it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.appcompat.widget.AppCompatImageView
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

internal object TwilioActivity5Lambda27 : (ActivityTwilioBinding) -> AppCompatImageView {
    override fun invoke(binding: ActivityTwilioBinding): AppCompatImageView {
        return binding.cameraStatusImageView
    }
}
