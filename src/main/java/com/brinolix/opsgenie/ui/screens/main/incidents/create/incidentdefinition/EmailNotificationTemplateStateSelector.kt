/*
 * Function object that reads the email notification template selection state out of a
 * create-incident state, so binding code can pass this slice lookup around as a value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

internal object EmailNotificationTemplateStateSelector :
    (CreateIncidentState) -> SelectionState<EmailNotificationTemplate> {
    override fun invoke(state: CreateIncidentState): SelectionState<EmailNotificationTemplate> {
        return state.emailNotificationTemplateState
    }
}
