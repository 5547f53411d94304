/*
 * Picks the show-all-fields button out of the incident definition binding, under its binding name
 * showAllFielsButton.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object ShowAllFieldsButtonSelector : (FragmentIncidentDefinitionBinding) -> AppCompatButton {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): AppCompatButton {
        return binding.showAllFielsButton
    }
}
