/*
 * Returns the speTitleEdittext OGEditText from a FragmentIncidentDefinitionBinding as a stateless
 * function object, usable wherever a binding-to-view lookup is passed.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

internal object SpeTitleEdittextGetter :
    (FragmentIncidentDefinitionBinding) -> OGEditText {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGEditText {
        return binding.speTitleEdittext
    }
}
