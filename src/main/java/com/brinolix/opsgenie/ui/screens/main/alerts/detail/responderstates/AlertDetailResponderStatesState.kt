/*
 * Holds the screen state, which starts busy with no recipients, so null recipients means no load
 * has succeeded yet.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import com.brinolix.opsgenie.domain.model.AlertRecipient
import com.brinolix.stategenie.State

data class AlertDetailResponderStatesState(
    val isRequestOngoing: Boolean = true,
    val alertRecipients: List<AlertRecipient>? = null
) : State
