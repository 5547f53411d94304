/*
 * Builds the snackbar text for an add-responder request from a pair of updated alerts and
 * per-alert errors. It then emits Completed for AddResponder with the updated alerts on the
 * controller's action flow. Unlike the other result handlers, the single-alert texts never read an
 * alert.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class AddResponderResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {
    override fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val succeedCount = result.first.size
        val failedCount = result.second.size

        val message = buildString {
            // Three alerts with 3 successes and no failures give "Responder has been added to 3
            // alerts. ", which is trimmed before display. An empty alerts list falls through to
            // the single-alert sentences without throwing.
            if (alerts.size > 1) {
                if (succeedCount > 0) {
                    append("Responder has been added to $succeedCount alerts. ")
                }
                if (failedCount > 0) {
                    append("Failed to add responder to $failedCount alerts.")
                }
            } else if (failedCount > 0) {
                append("Failed to add responder.")
            } else {
                append("Responder has been added.")
            }
        }

        // Completed is emitted even when every alert failed, carrying an empty list.
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AlertAvailableActionType.AddResponder, result.first))
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
