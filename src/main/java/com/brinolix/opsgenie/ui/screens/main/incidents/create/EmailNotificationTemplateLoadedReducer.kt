/*
 * Stores a newly given list of email notification templates, clears isLoading and reselects a
 * template by id. The id comes from the current selection, or from the view model's initial id
 * when nothing is selected.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate

internal class EmailNotificationTemplateLoadedReducer(
    private val viewModel: CreateIncidentViewModel,
    private val emailNotificationTemplateList: List<EmailNotificationTemplate>
) : (CreateIncidentState) -> CreateIncidentState {

    override fun invoke(state: CreateIncidentState): CreateIncidentState {
        // Example: selected id 4 looked up in templates 1 (default) and 2 selects template 1. With
        // no default template, the selection is null.
        val selectedId = state.emailNotificationTemplateState.selected?.templateId
            ?: viewModel.initialEmailNotificationTemplateId
        return state.copy(emailNotificationTemplateState = state.emailNotificationTemplateState.copy(
            isLoading = false,
            // Falls back to the default template when the selected one is not in the list
            selected = emailNotificationTemplateList.find { it.templateId == selectedId }
                ?: emailNotificationTemplateList.firstOrNull { it.isDefault },
            list = emailNotificationTemplateList
        ))
    }
}
