/*
 * Stateless singleton that sets showAdvanced to true, so applying it again changes nothing.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ShowAdvancedAction : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(showAdvanced = true)
}
