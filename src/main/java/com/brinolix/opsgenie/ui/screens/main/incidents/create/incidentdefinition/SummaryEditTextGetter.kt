/*
 * Returns the summary input field from the fragment's view binding, in the same way the message
 * field is looked up.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

object SummaryEditTextGetter : (FragmentIncidentDefinitionBinding) -> OGEditText {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGEditText {
        return binding.summaryEdittext
    }
}
