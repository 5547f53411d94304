/*
 * The execute button is enabled only when no request is running and all required parameters are
 * filled.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

val ExecuteAutomationActionState.buttonEnabled get() = !ongoingRequest && areAllRequiredParametersFilled
