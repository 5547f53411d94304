/*
 * Holds one row's display values, where index is the row's position in the recipient list.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import com.brinolix.opsgenie.domain.model.AlertResponderState

data class AlertResponderStateItem(
    val index: Int,
    val date: String,
    val responderState: AlertResponderState,
    val owner: String
)
