/*
 * Receives the chosen escalation and asks the controller to escalate the alert ids captured at
 * construction, passing only the escalation's id.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Escalation

internal class EscalateToNextHandler(
    private val controller: DefaultAlertActionsController,
    private val alertIds: List<String>
) : (Escalation) -> Unit {
    override fun invoke(escalation: Escalation) {
        controller.escalateToNext(alertIds, escalation.id)
    }
}
