/*
 * Wires clicks on a ConstraintLayout to a new StakeholdersToggleClickListener through the onClick
 * extension, so each click asks the fragment's view model to toggle stakeholder notification.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.util.extentions.onClick

internal class StakeholdersContainerClickBinder constructor(
    private val fragment: IncidentDefinitionFragment
) : (ConstraintLayout) -> Unit {
    override fun invoke(container: ConstraintLayout) {
        container.onClick(
            StakeholdersToggleClickListener(
                fragment
            )
        )
    }
}
