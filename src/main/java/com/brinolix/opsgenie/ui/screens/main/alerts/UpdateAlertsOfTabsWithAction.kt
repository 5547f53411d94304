/*
 * Applies the outcome of an alert action to the alert lists the view model keeps per tab. It
 * chooses, by action type, whether each default filter tab has the alerts updated in place,
 * removed or added. When the first active tab is a saved search, that tab is patched as well. The
 * class is a function of AlertsState and reads only its activeTabs. Every change goes through the
 * view model's updateAlertsOfTab, removeAlertsOfTab and addNewAlertsToTab.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.Priority

/**
 * Implements (AlertsState) -> Unit, so an instance can be passed wherever a callback that receives
 * the current state is expected; updatedAlerts are the alerts the action was applied to.
 */
internal class UpdateAlertsOfTabsWithAction(
    private val action: AlertAvailableActionType,
    private val viewModel: AlertsViewModel,
    private val updatedAlerts: List<Alert>
) : (AlertsState) -> Unit {
    override fun invoke(currentState: AlertsState) {
        when (action) {
            // These actions leave each alert in the same filter tabs, so the default tabs only get
            // the new alert data in place; the Closed tab is not touched in this branch.
            AlertAvailableActionType.AddTag,
            AlertAvailableActionType.Snooze,
            AlertAvailableActionType.Assign,
            AlertAvailableActionType.AddNote,
            AlertAvailableActionType.Escalate,
            AlertAvailableActionType.Ownership,
            AlertAvailableActionType.AddResponder,
            AlertAvailableActionType.UpdateMessage,
            -> {
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)


                // Only index 0 of activeTabs is checked; if it is missing or not a saved-search
                // tab, the safe cast yields null and the let block is skipped.
                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.updateAlertsOfTab(it, updatedAlerts)
                }
            }
            // Seen only drops the alerts from NotSeen; no other tab gets their new data.
            AlertAvailableActionType.Seen -> {
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
            }
            AlertAvailableActionType.Ack -> {
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedAlerts)
                // Acked alerts no longer match UnAcked, so they are removed there while every
                // other default tab keeps an updated copy.
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)

                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.updateAlertsOfTab(it, updatedAlerts)
                }
            }

            AlertAvailableActionType.Unack -> {
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                // The reverse of Ack: the alerts are added back to UnAcked instead of being
                // updated there.
                viewModel.addNewAlertsToTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)

                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.updateAlertsOfTab(it, updatedAlerts)
                }
            }
            AlertAvailableActionType.Close -> {
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                // Closing moves alerts out of the open-state tabs; All keeps them with their
                // updated data.
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)

                // The closed alerts enter the Closed tab, which no other branch except Delete
                // touches.
                viewModel.addNewAlertsToTab(AlertTabType.AlertDefaultTab(AlertFilterType.Closed), updatedAlerts)

                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.updateAlertsOfTab(it, updatedAlerts)
                }
            }
            AlertAvailableActionType.UpdatePriority -> {
                // Priority decides membership of the Critical tab, so the alerts are split. For
                // example, alerts A (P1) and B (P3) give critical [A] and non-critical [B]. A is
                // added to Critical and B is removed from it.
                val updatedCriticalAlerts = updatedAlerts.filter { it.priority == Priority.P1 }
                val updatedNonCriticalAlerts = updatedAlerts.filter { it.priority != Priority.P1 }

                // Critical is missing from this list because the split below handles it.
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                viewModel.updateAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)

                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.updateAlertsOfTab(it, updatedAlerts)
                }

                // The isNotEmpty checks skip a call when every updated alert falls on one side of
                // the split.
                if (updatedCriticalAlerts.isNotEmpty()) {
                    viewModel.addNewAlertsToTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedCriticalAlerts)
                }
                if (updatedNonCriticalAlerts.isNotEmpty()) {
                    viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedNonCriticalAlerts)
                }
            }
            AlertAvailableActionType.Delete -> {
                // Delete removes the alerts from every default tab, Closed included, and from the
                // saved-search tab, where other branches only update that tab.
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.All), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Open), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Critical), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked), updatedAlerts)
                viewModel.removeAlertsOfTab(AlertTabType.AlertDefaultTab(AlertFilterType.Closed), updatedAlerts)
                val currentCustomTab = currentState.activeTabs.getOrNull(0) as? AlertTabType.AlertSavedSearchTab
                currentCustomTab?.let {
                    viewModel.removeAlertsOfTab(it, updatedAlerts)
                }
            }
            else -> {}
        }
    }
}
