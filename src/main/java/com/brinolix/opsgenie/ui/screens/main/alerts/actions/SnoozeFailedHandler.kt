/*
 * Reacts to a snooze error in two steps. It shows the error's safeLocalizedMessage in an error
 * snackbar, then emits a Failed Snooze action carrying the throwable on the controller's flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class SnoozeFailedHandler(
        private val controller: DefaultAlertActionsController
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        controller.showErrorSnackbarMessage(message = it.safeLocalizedMessage)
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(
                action = AlertAvailableActionType.Snooze, error = it)
        )
    }
}
