/*
 * Sets multi-select to the given tab and selection list, dropping the previous selection; an empty
 * list still leaves multi-select set on that tab.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert

internal class MultiSelectAlertsUpdate(
    private val type: AlertTabType,
    private val selectedAlerts: List<Alert>
) : (AlertsState) -> AlertsState {
    override fun invoke(currentState: AlertsState): AlertsState {
        return currentState.copy(
            multiSelectOptions = AlertsMultiSelectOptions(type, selectedAlerts)
        )
    }
}
