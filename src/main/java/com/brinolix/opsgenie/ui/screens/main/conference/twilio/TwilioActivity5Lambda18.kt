/*
 * Returns the binding's actionButtons container, typed as LinearLayout so that the LinearLayout
 * visibility updater can accept it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.LinearLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

internal object TwilioActivity5Lambda18 : (ActivityTwilioBinding) -> LinearLayout {
    override fun invoke(binding: ActivityTwilioBinding): LinearLayout {
        return binding.actionButtons
    }
}
