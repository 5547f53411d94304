/*
 * Reads the current Priority from the create-alert state for the priority text view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.domain.model.Priority

internal object PrioritySelector : (CreateAlertState) -> Priority {

    override fun invoke(state: CreateAlertState): Priority {
        return state.priority
    }
}
