/*
 * Makes a container clickable so that each click asks the fragment's view model to toggle the
 * increase-priority flag.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinolix.opsgenie.util.extentions.onClick

internal class IncreasePriorityContainerBinder(
        private val fragment: IncidentDefinitionFragment
) : (ConstraintLayout) -> Unit {
    override fun invoke(container: ConstraintLayout) {
        container.onClick {
            // The binder only notifies the view model and changes no view state itself.
            fragment.viewModel.toggleIncreasePriority()
        }
    }
}
