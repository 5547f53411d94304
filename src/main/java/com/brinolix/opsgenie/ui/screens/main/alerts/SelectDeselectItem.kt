/*
 * Toggles an alert's selection by id when multi-select is already active on this tab. Otherwise,
 * including when no multi-select is active, it starts a selection on this tab with only this
 * alert. After updating the state it reloads the tab.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListItem

internal class SelectDeselectItem(
    private val type: AlertTabType,
    private val item: AlertListItem,
    private val viewModel: AlertsViewModel
) : (AlertsState) -> Unit {
    override fun invoke(state: AlertsState) {
        val isActiveMultiSelectTab = state.multiSelectOptions?.tab == type
        val alert = item.alert
        if (isActiveMultiSelectTab) {
            val selectedAlerts =
                state.multiSelectOptions?.selectedAlerts?.toMutableList() ?: mutableListOf()
            // Toggle the alert's selection by id
            if (selectedAlerts.any { it.id == alert.id }) {
                // Removing every match by id also clears duplicates. Deselecting the last alert
                // leaves multi-select active with an empty list.
                selectedAlerts.removeAll { it.id == alert.id }
            } else {
                selectedAlerts.add(alert)
            }
            viewModel.setState(
                MultiSelectAlertsUpdate(
                    type,
                    selectedAlerts
                )
            )
        } else {
            // Start multi-select on this tab with only this alert
            viewModel.setState(
                MultiSelectAlertUpdate(
                    type,
                    alert
                )
            )
        }
        viewModel.reloadTab(type)
    }
}
