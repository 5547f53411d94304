/*
 * Hands back the button for adding impacted services from the incident definition binding, wrapped
 * as a function value for code that takes a view getter.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object AddImpactedServicesButtonGetter :
    (FragmentIncidentDefinitionBinding) -> AppCompatButton {
    override fun invoke(view: FragmentIncidentDefinitionBinding): AppCompatButton {
        return view.addImpactedServicesButton
    }
}
