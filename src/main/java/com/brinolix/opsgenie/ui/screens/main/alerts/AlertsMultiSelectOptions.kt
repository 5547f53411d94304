/*
 * Pairs an alert tab with the alerts selected in it, starting with none.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert

data class AlertsMultiSelectOptions(
    val tab: AlertTabType,
    val selectedAlerts: List<Alert> = emptyList()
)
