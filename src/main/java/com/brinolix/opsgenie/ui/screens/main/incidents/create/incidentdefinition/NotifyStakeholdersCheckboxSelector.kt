/*
 * Picks the notify-stakeholders checkbox out of the incident definition binding, so the
 * stakeholders flag can be applied to it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object NotifyStakeholdersCheckboxSelector : (FragmentIncidentDefinitionBinding) -> AppCompatCheckBox {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): AppCompatCheckBox {
        return binding.notifyStakeholdersCheckbox
    }
}
