/*
 * Reducer that sets step back to DEFINITION and keeps all entered fields as they are.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ReturnToDefinitionState : (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(step = CreateIncidentStep.DEFINITION)
}
