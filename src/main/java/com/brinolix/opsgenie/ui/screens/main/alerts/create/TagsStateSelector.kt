/*
 * Reads the list of tag strings from the create-alert state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

object TagsStateSelector : (CreateAlertState) -> List<String> {
    override fun invoke(state: CreateAlertState): List<String> = state.tags
}
