/*
 * Reads the current message text out of a CreateAlertState.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object MessageGetter : (CreateAlertState) -> String {
    override fun invoke(state: CreateAlertState) = state.message
}
