/*
 * Stateless singleton that flips enableStakeholders, so applying it twice restores the original
 * value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ToggleEnableStakeholdersAction : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(enableStakeholders = !state.enableStakeholders)
}
