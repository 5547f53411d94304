/*
 * Builds the snackbar text for an assign request from a pair of assigned alerts and per-alert
 * errors, naming the target user when only one alert is involved. It then emits Completed for
 * Assign with the assigned alerts on the controller's action flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.Recipient

internal class AssignResultHandler(
    private val alerts: List<Alert>,
    private val user: Recipient,
    private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {
    override fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val succeedCount = result.first.size
        val failedCount = result.second.size

        val message = buildString {
            // With several alerts only counts are shown. Otherwise first() reads the single alert,
            // which throws if alerts is empty.
            if (alerts.size > 1) {
                if (succeedCount > 0) {
                    append("Assigned $succeedCount alerts. ")
                }
                if (failedCount > 0) {
                    append("Failed to assign $failedCount alerts.")
                }
            } else if (failedCount > 0) {
                append("Failed to assign alert #${alerts.first().tinyId}.")
            } else {
                // If userName is null, orEmpty leaves "Alert #… has been assigned to " and the
                // later trim removes the trailing space. This sentence has no closing period.
                append("Alert #${alerts.first().tinyId} has been assigned to ${user.userName.orEmpty()}")
            }
        }

        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AlertAvailableActionType.Assign, result.first))
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
