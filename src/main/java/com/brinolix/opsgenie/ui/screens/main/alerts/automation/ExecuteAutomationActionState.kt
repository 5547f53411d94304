/*
 * The dialog's state tracks whether a request is running and whether all required parameters are
 * filled, and both start false.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import com.brinolix.stategenie.State

data class ExecuteAutomationActionState(
    val ongoingRequest: Boolean = false,
    val areAllRequiredParametersFilled: Boolean = false,
) : State
