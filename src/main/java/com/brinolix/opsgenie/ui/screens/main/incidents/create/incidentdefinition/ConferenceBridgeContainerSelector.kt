/*
 * Function object that, given the incident definition view binding, returns its conference bridge
 * container layout so it can be passed as a value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object ConferenceBridgeContainerSelector :
    (FragmentIncidentDefinitionBinding) -> ConstraintLayout {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): ConstraintLayout {
        return binding.conferenceBridgeContainer
    }
}
