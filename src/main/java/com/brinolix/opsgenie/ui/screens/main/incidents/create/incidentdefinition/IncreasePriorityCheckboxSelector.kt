/*
 * Returns the increase-priority checkbox from the incident definition binding, so it can be used
 * wherever a binding-to-checkbox function fits.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object IncreasePriorityCheckboxSelector : (FragmentIncidentDefinitionBinding) -> AppCompatCheckBox {
    override fun invoke(view: FragmentIncidentDefinitionBinding) = view.increasePriorityCheckbox
}
