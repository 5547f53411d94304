/*
 * Turns the result of unacknowledging the selected alerts into a snackbar text and a Completed
 * event. The pair holds the alerts that succeeded and one exception per failure. The size of the
 * constructor's alerts list decides whether counts or a single tinyId are reported. The Completed
 * event, carrying only the succeeded alerts, is emitted before the message is shown, even when
 * some or all alerts failed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class UnackAlertsResultHandler(
    private val alerts: List<Alert>,
    private val controller: DefaultAlertActionsController
) :
    (Pair<List<Alert>, List<OGException>>) -> Unit {
    override operator fun invoke(result: Pair<List<Alert>, List<OGException>>) {
        val alertsCount = result.first.size
        val errorCount = result.second.size

        val msgBuilder = StringBuilder()

        // With one alert the text uses that alert's tinyId; alerts must not be empty, since first()
        // throws.
        if (alerts.size > 1) {
            if (alertsCount > 0) {
                msgBuilder.append("Unacknowledged $alertsCount alerts. ")
            }

            if (errorCount > 0) {
                msgBuilder.append("Failed to unacknowledge $errorCount alerts.")
            }
        } else if (errorCount > 0) {
            msgBuilder.append("Failed to unacknowledge alert #${alerts.first().tinyId}.")
        } else {
            msgBuilder.append("Alert ${"#"}${alerts.first().tinyId} has been unacknowledged.")
        }

        controller._selectedAlertsActionFlow.tryEmit(
            SelectedAlertsAction.Completed(
                AlertAvailableActionType.Unack,
                result.first
            )
        )

        // If several alerts were sent but both lists are empty, neither branch appends anything
        // and the message is empty.
        val message = msgBuilder.toString()
        // Trimming drops the trailing space left when no failure sentence follows. For example, 3
        // succeeded and 0 failed gives "Unacknowledged 3 alerts.".
        controller.showSuccessSnackbarMessage(message.trim())
    }
}
