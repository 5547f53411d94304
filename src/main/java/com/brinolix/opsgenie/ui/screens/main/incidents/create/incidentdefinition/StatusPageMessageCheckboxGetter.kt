/*
 * Returns the statusPageMessageCheckbox of a FragmentIncidentDefinitionBinding as a stateless
 * function object, the checkbox whose checked state StatusPageMessageCheckedSetter can set.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object StatusPageMessageCheckboxGetter :
    (FragmentIncidentDefinitionBinding) -> AppCompatCheckBox {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): AppCompatCheckBox {
        return binding.statusPageMessageCheckbox
    }
}
