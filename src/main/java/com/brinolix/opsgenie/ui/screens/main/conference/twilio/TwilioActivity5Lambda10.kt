/*
 * Returns the binding's toolbar as an OGToolbar, the type that the toolbar visibility and title
 * updaters in this package accept.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.opsgenie.ui.common.widget.OGToolbar

internal object TwilioActivity5Lambda10 : (ActivityTwilioBinding) -> OGToolbar {
    override fun invoke(binding: ActivityTwilioBinding): OGToolbar {
        return binding.toolbar
    }
}
