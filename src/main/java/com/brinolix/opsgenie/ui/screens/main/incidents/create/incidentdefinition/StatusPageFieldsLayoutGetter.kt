/*
 * Returns the statusPageFieldsLayout LinearLayout of a FragmentIncidentDefinitionBinding as a
 * stateless function object, the kind of view StatusPageFieldsVisibilitySetter shows or hides.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.widget.LinearLayout
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object StatusPageFieldsLayoutGetter : (FragmentIncidentDefinitionBinding) -> LinearLayout {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): LinearLayout {
        return binding.statusPageFieldsLayout
    }
}
