/*
 * Handles a failed priority change. It shows the throwable's safeLocalizedMessage in an error
 * snackbar, then emits Failed with that same throwable, so collectors of the action flow can react
 * to the failure.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

internal class UpdatePriorityFailedHandler(
    private val controller: DefaultAlertActionsController
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        controller.showErrorSnackbarMessage(it.safeLocalizedMessage)

        controller._selectedAlertsActionFlow.tryEmit(
            SelectedAlertsAction.Failed(
                AlertAvailableActionType.UpdatePriority,
                it
            )
        )
    }
}
