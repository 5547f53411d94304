/*
 * Flips useDifferentMessageForStatusPage on a copied state; each call inverts whatever value the
 * state held.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object ToggleUseDifferentMessageAction : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(
        state: CreateIncidentState
    ): CreateIncidentState = state.copy(useDifferentMessageForStatusPage = !state.useDifferentMessageForStatusPage)
}
