/*
 * Builds the snackbar text for a delete request from a pair of deleted alerts and per-alert
 * errors. It then emits Completed for Delete with the deleted alerts on the controller's action
 * flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class DeleteResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {
    override fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val succeedCount = result.first.size
        val failedCount = result.second.size

        val message = buildString {
            // Four alerts with 3 deleted and 1 failed give "Deleted 3 alerts. Failed to delete 1
            // alerts.". With one alert, first() supplies the tinyId, so an empty alerts list
            // throws here.
            if (alerts.size > 1) {
                if (succeedCount > 0) {
                    append("Deleted $succeedCount alerts. ")
                }
                if (failedCount > 0) {
                    append("Failed to delete $failedCount alerts.")
                }
            } else if (failedCount > 0) {
                append("Failed to delete alert #${alerts.first().tinyId}.")
            } else {
                append("Alert #${alerts.first().tinyId} has been deleted.")
            }
        }

        // Completed is emitted even when every deletion failed, carrying an empty list, and the
        // snackbar is shown afterwards.
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AlertAvailableActionType.Delete, result.first))
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
