/*
 * Returns the status page details edit text from the incident definition binding, so it can be
 * used wherever a binding-to-edit-text function fits.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

internal object SpeDetailsEditTextSelector : (FragmentIncidentDefinitionBinding) -> OGEditText {
    override fun invoke(view: FragmentIncidentDefinitionBinding) = view.speDetailsEdittext
}
