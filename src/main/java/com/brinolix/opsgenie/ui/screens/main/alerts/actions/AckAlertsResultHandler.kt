/*
 * Builds the snackbar text for an acknowledge request from a pair of acknowledged alerts and
 * per-alert errors. It then reports completion, with the acknowledged alerts, on the controller's
 * shared action flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class AckAlertsResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {
    override fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val succeedCount = result.first.size
        val failedCount = result.second.size

        val message = buildString {
            // With several alerts the text gives counts: for example, 3 alerts with 2 done and 1
            // failed gives "Acknowledged 2 alerts. Failed to acknowledge 1 alerts.". Otherwise it
            // names the single alert's tinyId, so alerts must be non-empty, since first() throws
            // on an empty list.
            if (alerts.size > 1) {
                if (succeedCount > 0) {
                    append("Acknowledged $succeedCount alerts. ")
                }
                if (failedCount > 0) {
                    append("Failed to acknowledge $failedCount alerts.")
                }
            } else if (failedCount > 0) {
                append("Failed to acknowledge alert #${alerts.first().tinyId}.")
            } else {
                append("Alert #${alerts.first().tinyId} has been acknowledged.")
            }
        }

        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AlertAvailableActionType.Ack, result.first))
        // trim removes the trailing space left when only the success sentence was appended.
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
