/*
 * A sealed set of one-off dialog events whose only case signals that execution completed.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import com.brinolix.stategenie.Event

sealed class ExecuteAutomationActionEvent : Event {
    object ExecuteAutomationActionCompleted : ExecuteAutomationActionEvent()
}
