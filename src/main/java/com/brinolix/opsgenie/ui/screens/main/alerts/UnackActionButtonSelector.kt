/*
 * Returns the multi-select unack button from the alerts fragment's view binding.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

/**
 * A stateless singleton, so one instance can be passed wherever a function from binding to button
 * is expected.
 */
object UnackActionButtonSelector : (FragmentAlertsBinding) -> AtlassianButton {
    override fun invoke(binding: FragmentAlertsBinding): AtlassianButton {
        return binding.multiSelectUnackAction
    }
}
