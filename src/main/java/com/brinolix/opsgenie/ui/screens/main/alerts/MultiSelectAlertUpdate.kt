/*
 * Replaces any existing multi-select state with a new selection on the given tab that holds only
 * this one alert.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert

internal class MultiSelectAlertUpdate(
    private val type: AlertTabType,
    private val alert: Alert
) : (AlertsState) -> AlertsState {
    override fun invoke(currentState: AlertsState): AlertsState {
        return currentState.copy(
            multiSelectOptions = AlertsMultiSelectOptions(type, listOf(alert))
        )
    }
}
