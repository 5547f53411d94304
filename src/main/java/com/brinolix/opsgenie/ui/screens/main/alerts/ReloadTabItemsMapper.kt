/*
 * Turns a tab's alerts into display items, using the state captured at construction and the view
 * model's current list type. Selection mode and per-item selection come from the multi-select
 * options only when those options belong to this tab. With no options, or options on another tab,
 * every item has selection mode off and is unselected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListItem
import com.brinolix.opsgenie.util.extentions.isNullOrEmpty

internal class ReloadTabItemsMapper(
    private val state: AlertsState,
    private val viewModel: AlertsViewModel,
    private val type: AlertTabType
) : (List<Alert>) -> List<AlertListItem> {
    override fun invoke(alerts: List<Alert>): List<AlertListItem> {
        // Multi-select only applies when it is active on this tab
        val (isMultiSelectActive, selectedItemIds) = state.multiSelectOptions
            ?.takeIf { it.tab == type }
            ?.let { multiSelectOptions ->
                true to multiSelectOptions.selectedAlerts.map { it.id }
            }
            ?: (false to emptyList())

        val listType: ListViewItemDisplayType = viewModel.listType
        return alerts.map { alert ->
            val isSelected = if (isMultiSelectActive) selectedItemIds.contains(alert.id) else false
            AlertListItem(
                listType = listType,
                alert = alert.copy(),
                selectionModeEnabled = isMultiSelectActive,
                selected = isSelected,
                actionsVisible = !isMultiSelectActive && !alert.availableActions.isNullOrEmpty()
            )
        }
    }
}
