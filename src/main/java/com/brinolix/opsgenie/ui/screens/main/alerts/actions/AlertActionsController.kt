/*
 * Declares the operations a screen offers on selected alerts: one sheet call, one call per action
 * kind, and `onDestroy` for cleanup. Outcomes are exposed as two flows, one of actions and one of
 * events.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Alert
import kotlinx.coroutines.flow.Flow

interface AlertActionsController {
    /**
     * `fromDetail` defaults to false when callers omit it.
     */
    fun showActionsOfSelectedAlerts(alerts: List<Alert>, fromDetail: Boolean = false)
    fun ackAlerts(alerts: List<Alert>)
    fun unackAlerts(alerts: List<Alert>)
    fun closeAlerts(alerts: List<Alert>)
    fun snoozeAlerts(alerts: List<Alert>)
    fun escalateAlerts(alerts: List<Alert>)
    fun assignAlerts(alerts: List<Alert>)
    fun takeOwnershipOfAlerts(alerts: List<Alert>)
    fun addTagsToAlert(alert: Alert)
    fun addNoteToAlerts(alerts: List<Alert>)
    fun addResponderToAlerts(alerts: List<Alert>)
    fun deleteAlerts(alerts: List<Alert>)
    fun updatePriorityOfAlerts(alerts: List<Alert>)
    fun updateMessageOfAlerts(alerts: List<Alert>)
    fun onDestroy()
    val selectedAlertsActionFlow: Flow<SelectedAlertsAction>
    val selectedAlertsEventFlow: Flow<SelectedAlertsEvent>
}
