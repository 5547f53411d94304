/*
 * Reads the customActionVisible flag from the create-alert state as a plain boolean.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object CustomActionVisibleSelector : (CreateAlertState) -> Boolean {

    override fun invoke(state: CreateAlertState): Boolean {
        return state.customActionVisible
    }
}
