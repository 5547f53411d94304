/*
 * Picks the multi-select actions container out of the alerts screen binding, as a function from
 * binding to view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.databinding.FragmentAlertsBinding

object MultiSelectContainerSelector : (FragmentAlertsBinding) -> ConstraintLayout {
    override fun invoke(binding: FragmentAlertsBinding): ConstraintLayout {
        return binding.multiSelectActionsContainer
    }
}
