/*
 * Builds the snackbar text for a close request from a pair of closed alerts and per-alert errors.
 * It then emits Completed for Close with the closed alerts on the controller's action flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class CloseResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {
    override fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val succeedCount = result.first.size
        val failedCount = result.second.size

        val message = buildString {
            // Two alerts with 0 closed and 2 failed give only "Failed to close 2 alerts.". With
            // one alert, first() supplies the tinyId, so an empty alerts list throws here.
            if (alerts.size > 1) {
                if (succeedCount > 0) {
                    append("Closed $succeedCount alerts. ")
                }
                if (failedCount > 0) {
                    append("Failed to close $failedCount alerts.")
                }
            } else if (failedCount > 0) {
                append("Failed to close alert #${alerts.first().tinyId}.")
            } else {
                append("Alert #${alerts.first().tinyId} has been closed.")
            }
        }

        // Completed is emitted before the snackbar, even when nothing closed, in which case it
        // carries an empty list.
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AlertAvailableActionType.Close, result.first))
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
