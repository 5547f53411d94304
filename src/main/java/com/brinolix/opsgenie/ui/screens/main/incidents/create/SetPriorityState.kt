/*
 * Reducer that sets priority to the given value and copies every other field unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.Priority

internal class SetPriorityState(private val priority: Priority) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(priority = priority)
}
