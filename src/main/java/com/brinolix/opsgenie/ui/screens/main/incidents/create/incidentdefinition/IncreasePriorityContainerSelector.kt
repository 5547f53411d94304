/*
 * Returns the increase-priority container layout from the incident definition binding, so it can
 * be used wherever a binding-to-layout function fits.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object IncreasePriorityContainerSelector : (FragmentIncidentDefinitionBinding) -> ConstraintLayout {
    override fun invoke(view: FragmentIncidentDefinitionBinding) = view.increasePriorityContainer
}
