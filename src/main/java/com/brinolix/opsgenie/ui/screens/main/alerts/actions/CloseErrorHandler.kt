/*
 * Handles a failed close request: it shows the throwable's message in an error snackbar, then
 * emits Failed for Close, carrying the throwable, on the controller's action flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class CloseErrorHandler(
    private val controller: DefaultAlertActionsController
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        controller.showErrorSnackbarMessage(throwable.safeLocalizedMessage)
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(AlertAvailableActionType.Close, throwable))
    }
}
