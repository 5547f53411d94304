/*
 * Returns the binding's participantRecyclerView as an OGRecyclerView, the type that the recycler
 * visibility updater in this package accepts.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView

internal object TwilioActivity5Lambda15 : (ActivityTwilioBinding) -> OGRecyclerView {
    override fun invoke(binding: ActivityTwilioBinding): OGRecyclerView {
        return binding.participantRecyclerView
    }
}
