/*
 * Returns the binding's alphaView, letting code that is handed an ActivityTwilioBinding reach that
 * single view.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding

internal object TwilioActivity5Lambda1 : (ActivityTwilioBinding) -> View {
    override fun invoke(binding: ActivityTwilioBinding): View {
        return binding.alphaView
    }
}
