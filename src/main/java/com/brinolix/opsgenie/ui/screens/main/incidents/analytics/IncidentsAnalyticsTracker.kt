/*
 * Declares the analytics callbacks that incident screens call. Callers depend only on this
 * interface, and dependency injection supplies the implementation. The methods follow the user's
 * path: list and search, the list actions sheet, incident creation, per-incident actions, and the
 * detail screen. Most outcomes come in success/failure pairs, and each failure takes the Throwable
 * that caused it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.analytics

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentTabType

interface IncidentsAnalyticsTracker {

    fun incidentsScreen()

    /**
     * The tab determines whether the search is reported as predefined or as a saved search.
     */
    fun incidentsSearchQuery(incidentTabType: IncidentTabType)

    fun incidentsSearchQueryFailed(incidentTabType: IncidentTabType, error: Throwable)

    fun incidentsListActionsScreen()

    fun incidentActionsSavedSearch()

    fun incidentActionsCancel()

    // create incident
    fun createIncidentMenuButtonClicked()

    fun createIncidentOptionModal()

    fun createIncidentClickedWithoutTemplate()

    fun createIncidentViaTemplate()

    fun createIncidentOptionModalCancel()

    fun incidentCreateSuccess(incidentId: String)

    fun incidentCreateFailure(error: Throwable)

    /**
     * Receives the incident id along with the modal appearance.
     */
    fun incidentActionsModal(incidentId: String)


    // Incident predefined actions
    fun incidentPredefinedActionClicked(incidentAvailableActionType: IncidentAvailableActionType)


    // Incident custom actions
    fun incidentCustomActionClicked(
        actionName: String,
    )

    /**
     * The caller supplies screenType, so the outcome is reported against the screen where the
     * action was run.
     */
    fun incidentPredefinedActionSuccess(
        screenType: AnalyticScreenType,
        incidentId: String,
        incidentAvailableActionType: IncidentAvailableActionType
    )

    fun incidentPredefinedActionFail(
        screenType: AnalyticScreenType,
        incidentId: String,
        incidentAvailableActionType: IncidentAvailableActionType,
        throwable: Throwable
    )

    fun incidentCustomActionSuccess(
        screenType: AnalyticScreenType,
        incidentId: String,
        actionName: String
    )

    fun incidentCustomActionFail(
        screenType: AnalyticScreenType,
        incidentId: String,
        actionName: String,
        throwable: Throwable,
    )

    /**
     * Takes the whole Incident so that id, status and priority can all be reported.
     */
    fun incidentCardClicked(incident: Incident)

    fun trackIncidentViewed()
    fun trackIncidentViewedFailed(error: Throwable)
    fun trackIncidentTimelineViewed()
    fun trackIncidentTimelineViewedFailed(error: Throwable)

    fun trackIncidentCommandCenterClickUIEvent()
    /**
     * The flag records whether the external app was already installed when the button was tapped.
     */
    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean)
}
