/*
 * Lists the stages an alert action goes through: chosen, started, finished with a typed payload,
 * or failed. Each stage carries the action type, so a collector can tell which action it belongs
 * to.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

/**
 * Events for selected alerts actions
 */
sealed class SelectedAlertsAction {
    data class Selected(val action: AlertAvailableActionType) :
        SelectedAlertsAction()

    data class Started(val action: AlertAvailableActionType) :
        SelectedAlertsAction()

    /**
     * T is erased at runtime. The handlers here pass lists of alerts, so a collector reads updates
     * as an untyped value and must cast it.
     */
    data class Completed<T>(val action: AlertAvailableActionType, val updates: T) :
        SelectedAlertsAction()

    data class Failed(val action: AlertAvailableActionType, val error: Throwable) :
        SelectedAlertsAction()
}
