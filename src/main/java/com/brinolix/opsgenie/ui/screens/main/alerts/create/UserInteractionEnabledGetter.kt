/*
 * Reads the userInteractionEnabled flag out of a CreateAlertState for use in view bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object UserInteractionEnabledGetter : (CreateAlertState) -> Boolean {
    override fun invoke(state: CreateAlertState) = state.userInteractionEnabled
}
