/*
 * Emits a Started event for UpdatePriority each time it is invoked with a Disposable. This lets
 * collectors of the controller's action flow know the priority update has begun.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import io.reactivex.disposables.Disposable

internal class UpdatePriorityStartedHandler(
    private val controller: DefaultAlertActionsController
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        controller._selectedAlertsActionFlow.tryEmit(
            SelectedAlertsAction.Started(
                AlertAvailableActionType.UpdatePriority
            )
        )
    }
}
