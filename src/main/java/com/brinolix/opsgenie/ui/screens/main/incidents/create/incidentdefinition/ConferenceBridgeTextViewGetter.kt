/*
 * Returns the conference bridge label view from the fragment's view binding, which is the view the
 * text updater writes to.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView

object ConferenceBridgeTextViewGetter : (FragmentIncidentDefinitionBinding) -> OGTextView {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGTextView {
        return binding.conferenceBridgeTextview
    }
}
