/*
 * Declares how a screen offers and runs actions on an incident. It requests the action menu for a
 * category and triggers single operations such as close, resolve or a named custom action. It
 * observes results through two flows: one carries action progress states, the other carries UI
 * requests such as dialogs and snackbars.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions

import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import kotlinx.coroutines.flow.Flow

interface IncidentActionsController {
    val selectedIncidentActionFlow: Flow<SelectedIncidentAction>
    val selectedIncidentEventFlow: Flow<SelectedIncidentEvent>

    fun showActionsOfIncident(
        incident: Incident,
        incidentActionCategory: ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory,
        fromIncidentDetailed: Boolean
    )

    fun closeIncident(incident: Incident)
    fun resolveIncident(incident: Incident)
    fun executeCustomAction(customActionName: String, incident: Incident)
    fun reopenIncident(incident: Incident)
    fun deleteIncident(incident: Incident)
    fun addResponderToIncident(incident: Incident)
    fun removeRespondersOfIncident(incident: Incident)

    fun addTagToIncident(incident: Incident)
    fun updateMessageOfIncident(incident: Incident)
    fun updatePriorityOfIncident(incident: Incident)
    fun addStakeholderToIncident(incident: Incident)

    /**
     * Tells whether the category holds any action for the incident, judged with the given rights
     * manager and whether the caller is the detailed incident view.
     */
    fun hasIncidentAnyActionForCategory(
        incident: Incident,
        actionCategory: ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory,
        userRightManager: UserRightManager,
        fromIncidentDetailed: Boolean
    ): Boolean

    fun onDestroy()
}
