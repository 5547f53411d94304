/*
 * Lists the actions an alert detail button can hold, pairing each button label with an
 * AlertAvailableActionType.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

enum class AlertDetailInfoAction(val title: String, val actionType: AlertAvailableActionType) {
    Ack("Ack", AlertAvailableActionType.Ack),
    Unack("Unack", AlertAvailableActionType.Unack),
    Close("Close", AlertAvailableActionType.Close),
    Delete("Delete", AlertAvailableActionType.Delete),
    /**
     * This entry maps to the Unknown action type rather than to a specific one.
     */
    OtherActions("Other Actions", AlertAvailableActionType.Unknown),
}
