/*
 * Reads the nullable priority from a CreateIncidentState as a stateless function object; null
 * passes through unchanged, so callers must handle a missing priority.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState

internal object PriorityGetter : (CreateIncidentState) -> Priority? {
    override fun invoke(state: CreateIncidentState): Priority? {
        return state.priority
    }
}
