/*
 * Yields the selected API integration's name, or an empty string when none is selected, so the
 * text is cleared.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

internal object SelectedApiIntegrationNameSelector : (CreateAlertState) -> String {

    override fun invoke(state: CreateAlertState): String {
        return state.selectedApiIntegration?.name ?: ""
    }
}
