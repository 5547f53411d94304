/*
 * Returns the multi-select all-actions button from the alerts fragment's view binding.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

/**
 * A stateless singleton, so it can be passed around as a plain function value.
 */
object AllActionsButtonSelector : (FragmentAlertsBinding) -> AtlassianButton {
    override fun invoke(binding: FragmentAlertsBinding): AtlassianButton {
        return binding.multiSelectAllActions
    }
}
