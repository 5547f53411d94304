/*
 * Function object that returns the email notification template text view from the incident
 * definition binding, so it can be passed as a value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object EmailNotificationTemplateTextViewSelector :
    (FragmentIncidentDefinitionBinding) -> OGTextView {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGTextView {
        return binding.emailNotificationTemplateTextview
    }
}
