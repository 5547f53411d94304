/*
 * Moves the state to the RESPONDERS step and changes no other field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object GotoRespondersStepReducer : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(state: CreateIncidentState): CreateIncidentState {
        return state.copy(step = CreateIncidentStep.RESPONDERS)
    }

}
