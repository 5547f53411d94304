/*
 * Reacts to the outcome of updating the message of the selected alerts. Only the OfAlert result is
 * handled. It counts the updated alerts and the exceptions, builds a snackbar text from them,
 * shows it, and then emits Completed with the updated alerts. The order is message first, then
 * event, and the text is not trimmed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel.UpdateMessageResult

internal class UpdateMessageResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) : (UpdateMessageResult) -> Unit {
    override operator fun invoke(result: UpdateMessageResult) {
        // Any other UpdateMessageResult variant produces neither a snackbar nor an event.
        if (result is UpdateMessageResult.OfAlert) {
            val alertsCount = result.alerts.size
            val errorsCount = result.exceptions.size

            val msgBuilder = StringBuilder()
            // For several alerts both parts may appear, e.g. "Updated 2 alerts. Failed to update 1
            // alerts."; one alert gets a fixed text.
            if (alerts.size > 1) {
                if (alertsCount > 0) {
                    // Nothing trims this text, so with 2 updated and 0 failed the snackbar shows
                    // "Updated 2 alerts. " with its trailing space.
                    msgBuilder.append("Updated $alertsCount alerts. ")
                }
                if (errorsCount > 0) {
                    msgBuilder.append("Failed to update $errorsCount alerts.")
                }
            } else if (errorsCount > 0) {
                // With a single selected alert the text names no alert and gives no count.
                msgBuilder.append("Failed to update message.")
            } else {
                msgBuilder.append("Message has been updated.")
            }

            val message = msgBuilder.toString()
            controller.showSuccessSnackbarMessage(message)

            controller._selectedAlertsActionFlow.tryEmit(
                SelectedAlertsAction.Completed(
                    AlertAvailableActionType.UpdateMessage,
                    result.alerts
                )
            )
        }
    }
}
