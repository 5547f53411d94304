/*
 * Reads the apiClickable flag from the create-alert state, for listeners that toggle clickability.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object ApiClickableSelector : (CreateAlertState) -> Boolean {

    override fun invoke(state: CreateAlertState): Boolean {
        return state.apiClickable
    }
}
