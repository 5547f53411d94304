/*
 * Handles the end of a take-ownership request. It counts the alerts that succeeded (pair.first)
 * and the errors (pair.second) and builds a summary message. It then emits a Completed Ownership
 * action with the updated alerts on the controller's flow and shows the message as a success
 * snackbar.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class TakeOwnershipCompletedHandler(
        private val alerts: List<Alert>,
        private val controller: DefaultAlertActionsController
) : (Pair<List<Alert>, List<OGException>>) -> Unit {

    override fun invoke(pair: Pair<List<Alert>, List<OGException>>) {
        val successSize = pair.first.size
        val failedSize = pair.second.size

        val builder = StringBuilder()
        // With more than one alert, each count appears only if it is nonzero. For example, 2 taken
        // and 0 failed gives "Taken ownership of 2 alerts. ", and trim then removes the trailing
        // space.
        if (alerts.size > 1) {
            if (successSize > 0) {
                builder.append("Taken ownership of $successSize alerts. ")
            }
            if (failedSize > 0) {
                builder.append("Failed to take ownership of $failedSize alerts.")
            }
        } else {
            // This single-alert branch reads alerts.first(), so an empty alerts list throws
            // NoSuchElementException.
            if (failedSize > 0) {
                builder.append("Failed to take ownership of alert #${alerts.first().tinyId}.")
            } else {
                builder.append("Ownership of Alert #${alerts.first().tinyId} has been taken.")
            }
        }
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(
                action = AlertAvailableActionType.Ownership, updates = pair.first)
        )
        controller.showSuccessSnackbarMessage(message = builder.trim().toString())
    }
}
