/*
 * Switches the incident definition form between collapsed and expanded layouts from a Boolean
 * flag. When collapsed, the show-all button is visible and the header is gone. When expanded, the
 * button is gone, the header is visible and the advanced container is expanded.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.stategeniebindings.ViewBindingContext

internal class ShowAllFieldsVisibilityUpdater(val fragment: IncidentDefinitionFragment) :
    (ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>, Boolean) -> Unit {
    override fun invoke(
        viewBindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
        expanded: Boolean
    ) {
        fragment.binding.showAllFielsButton.visibility =
            if (!expanded) View.VISIBLE else View.GONE

        fragment.binding.incidentDefinitionHeader.visibility =
            if (!expanded) View.GONE else View.VISIBLE
        // Only expanding is done here. Passing false hides the header but leaves the advanced
        // container as it was.
        if (expanded) {
            fragment.binding.advancedIncidentContainer.expand(true)
        }
    }

}
