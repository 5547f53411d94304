/*
 * Reads the nullable increase-priority flag from create-incident state and passes a null through
 * to the caller unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object IncreasePrioritySelector : (CreateIncidentState) -> Boolean? {
    override fun invoke(state: CreateIncidentState) = state.increasePriority
}
