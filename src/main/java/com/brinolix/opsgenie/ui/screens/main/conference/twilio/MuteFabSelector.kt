/*
 * Returns the muteActionFab container from the activity's view binding, so mute state can be
 * applied to it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

/**
 * Selects the mute FAB container.
 */
object MuteFabSelector : (ActivityTwilioBinding) -> FrameLayout {
    override fun invoke(binding: ActivityTwilioBinding) = binding.muteActionFab
}
