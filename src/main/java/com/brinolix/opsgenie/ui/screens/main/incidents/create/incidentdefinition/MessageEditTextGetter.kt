/*
 * Returns the message input field from the fragment's view binding, which is the field the message
 * renderer keeps in step with state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

object MessageEditTextGetter : (FragmentIncidentDefinitionBinding) -> OGEditText {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGEditText {
        return binding.messageEdittext
    }
}
