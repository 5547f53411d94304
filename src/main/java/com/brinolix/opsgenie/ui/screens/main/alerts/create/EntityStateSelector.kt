/*
 * Reads the entity text from the create-alert state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

object EntityStateSelector : (CreateAlertState) -> String {
    override fun invoke(state: CreateAlertState): String = state.entity
}
