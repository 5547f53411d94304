/*
 * Models the stages of an incident action as a closed set of states, from selection through start
 * to completion or failure, each tagged with its UI action.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions

import com.brinolix.opsgenie.domain.model.Incident

sealed class SelectedIncidentAction {
    data class Selected(
        val uiAction: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction
    ): SelectedIncidentAction()

    data class Started(
        val uiAction: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction
    ): SelectedIncidentAction()

    data class Completed<T>(
        val uiAction: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction,
        val updates: T?
    ): SelectedIncidentAction()

    /**
     * Only this state carries the incident itself, next to the error.
     */
    data class Failed(
        val incident: Incident,
        val uiAction: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction,
        val error: Throwable
    ): SelectedIncidentAction()
}
