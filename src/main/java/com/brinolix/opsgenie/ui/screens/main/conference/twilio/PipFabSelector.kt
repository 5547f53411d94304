/*
 * Returns the pipFab container from the activity's view binding, so state-driven updaters can be
 * applied to it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the picture-in-picture FAB container.
 */
object PipFabSelector : (ActivityTwilioBinding) -> FrameLayout {
    override fun invoke(binding: ActivityTwilioBinding) = binding.pipFab
}
