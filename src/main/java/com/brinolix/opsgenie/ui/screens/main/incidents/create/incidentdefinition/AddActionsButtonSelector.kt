/*
 * Picks the add-actions button out of the incident definition view binding, so binders can attach
 * to it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object AddActionsButtonSelector : (FragmentIncidentDefinitionBinding) -> AppCompatButton {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): AppCompatButton {
        return binding.addActionsButton
    }
}
