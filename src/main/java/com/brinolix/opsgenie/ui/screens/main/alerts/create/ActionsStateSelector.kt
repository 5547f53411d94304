/*
 * Reads the list of action strings from the create-alert state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

object ActionsStateSelector : (CreateAlertState) -> List<String> {
    override fun invoke(state: CreateAlertState): List<String> = state.actions
}
