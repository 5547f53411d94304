/*
 * Handles the end of a snooze request. It counts the alerts that succeeded (pair.first) and the
 * errors (pair.second) and builds a summary message. It then emits a Completed Snooze action with
 * the updated alerts on the controller's flow and shows the message as a success snackbar.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class SnoozeCompletedHandler(
        private val alerts: List<Alert>,
        private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {

    override fun invoke(pair: Pair<List<Alert>, List<OGException>>) {
        val successSize = pair.first.size
        val failedSize = pair.second.size

        val builder = StringBuilder()
        // The bulk wording is used only when more than one alert was requested. For example, 3
        // snoozed and 1 failed gives "Snoozed 3 alerts. Failed to snooze 1 alerts."
        if (alerts.size > 1) {
            if (successSize > 0) {
                builder.append("Snoozed $successSize alerts. ")
            }
            if (failedSize > 0) {
                builder.append("Failed to snooze $failedSize alerts.")
            }
        } else {
            if (failedSize > 0) {
                builder.append("Failed to snooze alert #${alerts.first().tinyId}.")
            } else {
                builder.append("Alert #${alerts.first().tinyId} has been snoozed.")
            }
        }
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(
                action = AlertAvailableActionType.Snooze, updates = pair.first)
        )
        controller.showSuccessSnackbarMessage(message = builder.trim().toString())
    }
}
