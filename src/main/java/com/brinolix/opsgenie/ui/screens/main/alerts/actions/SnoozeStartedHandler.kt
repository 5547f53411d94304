/*
 * Receives a Disposable and only emits a Started Snooze action on the controller's flow. The
 * disposable itself is neither kept nor disposed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import io.reactivex.disposables.Disposable

internal class SnoozeStartedHandler(
        private val controller: DefaultAlertActionsController
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(
                action = AlertAvailableActionType.Snooze)
        )
    }
}
