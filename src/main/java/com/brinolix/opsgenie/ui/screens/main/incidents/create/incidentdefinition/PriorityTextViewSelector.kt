/*
 * Picks the priority text view out of the incident definition binding, so binders can attach to
 * it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object PriorityTextViewSelector : (FragmentIncidentDefinitionBinding) -> OGTextView {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGTextView {
        return binding.priorityTextview
    }
}
