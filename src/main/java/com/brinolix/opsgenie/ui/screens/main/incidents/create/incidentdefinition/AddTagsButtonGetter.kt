/*
 * Hands back the add-tags button from the incident definition binding, wrapped as a function value
 * for code that takes a view getter.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object AddTagsButtonGetter : (FragmentIncidentDefinitionBinding) -> AppCompatButton {
    override fun invoke(view: FragmentIncidentDefinitionBinding): AppCompatButton {
        return view.addTagsButton
    }
}
