/*
 * Reducer that stores template as the selected entry of the nested emailNotificationTemplateState;
 * the nested copy keeps that state's other fields intact.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate

internal class SelectEmailNotificationTemplateState(private val template: EmailNotificationTemplate) :
    (CreateIncidentState) -> CreateIncidentState {
    override fun invoke(state: CreateIncidentState): CreateIncidentState =
        state.copy(emailNotificationTemplateState = state.emailNotificationTemplateState.copy(selected = template))
}
