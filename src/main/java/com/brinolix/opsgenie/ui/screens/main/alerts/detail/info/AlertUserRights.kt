/*
 * Flags for what the current user may do on an alert. Each defaults to false, so an unset right is
 * denied.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

data class AlertUserRights(
    val hasAddTagRight: Boolean = false,
    val hasIncidentRight: Boolean = false,
    val hasAlertUpdatePriorityRight: Boolean = false,
    val hasAlertUpdateMessageRight: Boolean = false
)
