/*
 * Returns a copy of the state with the email notification template's isLoading set to false,
 * keeping its selection and list unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

internal object EmailNotificationTemplateFailedReducer : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(state: CreateIncidentState): CreateIncidentState {
        return state.copy(emailNotificationTemplateState = state.emailNotificationTemplateState.copy(isLoading = false))
    }
}
