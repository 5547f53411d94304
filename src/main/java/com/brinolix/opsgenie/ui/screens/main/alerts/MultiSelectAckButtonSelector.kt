/*
 * Picks the multi-select Ack button out of the alerts screen binding, as a function from binding
 * to view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

object MultiSelectAckButtonSelector : (FragmentAlertsBinding) -> AtlassianButton {
    override fun invoke(binding: FragmentAlertsBinding): AtlassianButton {
        return binding.multiSelectAckAction
    }
}
