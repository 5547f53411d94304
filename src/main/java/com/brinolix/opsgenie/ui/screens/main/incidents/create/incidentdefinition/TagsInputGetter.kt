/*
 * Hands back the tags tag group from the incident definition binding, wrapped as a function value
 * for code that takes a view getter.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal object TagsInputGetter : (FragmentIncidentDefinitionBinding) -> OGTagGroup {
    override fun invoke(view: FragmentIncidentDefinitionBinding): OGTagGroup {
        return view.tagsInput
    }
}
