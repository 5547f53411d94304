/*
 * Runs when an add-responder request is subscribed to: it ignores the Disposable and emits Started
 * for AddResponder on the controller's action flow.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import io.reactivex.disposables.Disposable

internal class AddResponderStartedHandler(
    private val controller: DefaultAlertActionsController
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        controller._selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(AlertAvailableActionType.AddResponder))
    }
}
