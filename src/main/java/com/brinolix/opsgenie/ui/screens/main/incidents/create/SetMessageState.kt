/*
 * Reducer that replaces message with the given string; an empty string is stored as is.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal class SetMessageState(private val message: String) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(message = message)
}
