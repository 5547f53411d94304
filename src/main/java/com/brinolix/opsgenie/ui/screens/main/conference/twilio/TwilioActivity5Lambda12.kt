/*
 * Returns the binding's thumbnailVideoView, typed as the Twilio VideoView so that
 * VideoView-specific updaters can act on it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.twilio.video.VideoView

internal object TwilioActivity5Lambda12 : (ActivityTwilioBinding) -> VideoView {
    override fun invoke(binding: ActivityTwilioBinding): VideoView {
        return binding.thumbnailVideoView
    }
}
