/*
 * Reads the nullable multi-select options from alerts state so that bindings can observe them.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

object MultiSelectOptionsSelector : (AlertsState) -> AlertsMultiSelectOptions? {
    override fun invoke(state: AlertsState): AlertsMultiSelectOptions? {
        return state.multiSelectOptions
    }
}
