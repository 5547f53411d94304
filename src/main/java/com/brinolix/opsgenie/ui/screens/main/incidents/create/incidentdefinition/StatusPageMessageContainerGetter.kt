/*
 * Returns the statusPageMessageContainer ConstraintLayout of a FragmentIncidentDefinitionBinding
 * as a stateless function object, the kind of container UseDifferentMessageClickBinder attaches a
 * click handler to.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object StatusPageMessageContainerGetter :
    (FragmentIncidentDefinitionBinding) -> ConstraintLayout {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): ConstraintLayout {
        return binding.statusPageMessageContainer
    }
}
