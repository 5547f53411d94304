/*
 * Handles a successful priority change of one alert. It shows a fixed success snackbar, then emits
 * Completed with the alert wrapped in a one-item list, the same list payload the other handlers
 * send.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class UpdatePriorityCompletedHandler(
    private val controller: DefaultAlertActionsController
) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        controller.showSuccessSnackbarMessage("Priority has been updated.")
        controller._selectedAlertsActionFlow.tryEmit(
            SelectedAlertsAction.Completed(
                AlertAvailableActionType.UpdatePriority,
                listOf(alert)
            )
        )
    }
}
