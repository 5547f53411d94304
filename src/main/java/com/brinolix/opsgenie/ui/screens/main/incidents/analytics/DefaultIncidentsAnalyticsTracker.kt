package com.brinolix.opsgenie.ui.screens.main.incidents.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentTabType
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlin.text.decapitalize

/**
 * Anvil binds this class as the IncidentsAnalyticsTracker implementation in the AuthScope graph.
 */
@ContributesBinding(AuthScope::class)
class DefaultIncidentsAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker,
) : IncidentsAnalyticsTracker {

    override fun incidentsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentsScreen)
    }

    /**
     * Sends the query as an "incident" search, tagged with the searchType and searchTypeId taken
     * from the tab.
     */
    override fun incidentsSearchQuery(incidentTabType: IncidentTabType) {
        val (searchType, searchTypeId) = getSearchTypeAndId(incidentTabType)
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.SearchQuery,
            ),
            attributes = mapOf(
                "type" to "incident",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId,
            )
        )
    }

    /**
     * Sent as an operational event with a Fail action. Its attributes match incidentsSearchQuery,
     * so the two can be paired by searchType and searchTypeId.
     */
    override fun incidentsSearchQueryFailed(incidentTabType: IncidentTabType, error: Throwable) {
        val (searchType, searchTypeId) = getSearchTypeAndId(incidentTabType)
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Fail,
                subjectType = AnalyticSubjectType.SearchQuery,
            ),
            attributes = mapOf(
                "type" to "incident",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId,
            )
        )
    }

    /**
     * Returns searchType first and searchTypeId second, and callers destructure in that order, so
     * swapping the pair swaps the two attributes. A default tab sends "predefined" with the filter
     * type's enum name, first letter lowercased (a name such as MyFilter goes out as myFilter). A
     * saved-search tab sends "savedSearch" with the saved search id.
     */
    private fun getSearchTypeAndId(incidentTabType: IncidentTabType): Pair<String, String> {
        // Both when expressions have no else branch, so a new IncidentTabType subtype will not
        // compile here until each one maps it.
        val searchTypeId = when (incidentTabType) {
            is IncidentTabType.IncidentDefaultTab -> incidentTabType.filterType.name.decapitalize()
            is IncidentTabType.IncidentSavedSearchTab -> incidentTabType.savedSearch.id
        }

        return when (incidentTabType) {
            is IncidentTabType.IncidentDefaultTab -> "predefined"
            is IncidentTabType.IncidentSavedSearchTab -> "savedSearch"
        } to searchTypeId
    }

    override fun incidentsListActionsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentListActionsScreen)
    }

    /**
     * Shares subjectId "incidentListAction" with incidentActionsCancel; only the actionName
     * attribute tells the two clicks apart.
     */
    override fun incidentActionsSavedSearch() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentListActionsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "incidentListAction"
            ),
            attributes = mapOf(
                "actionName" to "savedSearches",
            )
        )
    }

    override fun incidentActionsCancel() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentListActionsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "incidentListAction"
            ),
            attributes = mapOf(
                "actionName" to "cancel",
            )
        )
    }

    /**
     * Uses the same subjectId as createIncidentClickedWithoutTemplate. Only the screen type
     * (IncidentsScreen versus CreateIncidentOptionModal) separates the menu button from the modal
     * option.
     */
    override fun createIncidentMenuButtonClicked() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "createIncident",
            ),
        )
    }

    override fun createIncidentOptionModal() {
        opsgenieUserTracker.trackScreen(
            screenType = AnalyticScreenType.CreateIncidentOptionModal,
        )
    }

    override fun createIncidentClickedWithoutTemplate() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "createIncident",
            ),
        )
    }

    override fun createIncidentViaTemplate() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "createIncidentViaTemplate",
            ),
        )
    }

    override fun createIncidentOptionModalCancel() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "cancel",
            ),
        )
    }

    /**
     * The new incident's id goes in the context object, not in attributes as the action events
     * below do.
     */
    override fun incidentCreateSuccess(incidentId: String) {
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.CreateIncidentModal,
            action = AnalyticAction(
                type = AnalyticActionType.Create,
                subjectType = AnalyticSubjectType.Incident,
            ),
            context = AnalyticContext(
                objectAnalytics = AnalyticObject(
                    objectType = AnalyticObjectType.IncidentEntity,
                    id = incidentId,
                )
            )
        )
    }

    /**
     * Keeps the Create action type of the success event, adds an errorType derived from the
     * throwable, and goes through trackOperationalEvent instead of trackEvent.
     */
    override fun incidentCreateFailure(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.CreateIncidentModal,
            action = AnalyticAction(
                type = AnalyticActionType.Create,
                subjectType = AnalyticSubjectType.Incident,
                errorType = analyticErrorType(error),
            ),
        )
    }

    override fun incidentActionsModal(incidentId: String) {
        opsgenieUserTracker.trackScreen(
            screenType = AnalyticScreenType.IncidentActionsModal,
        )
    }

    /**
     * actionName is the action value of the action type. "type" marks it as predefined, which
     * separates it from custom clicks that share the subjectId "incidentAction".
     */
    override fun incidentPredefinedActionClicked(incidentAvailableActionType: IncidentAvailableActionType) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentActionsModal,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "incidentAction",
            ),
            attributes = mapOf(
                "actionName" to incidentAvailableActionType.action,
                "type" to "predefined",
            )
        )
    }

    /**
     * actionName is passed through unchanged and "type" is "custom". This is the only field that
     * separates these clicks from predefined ones.
     */
    override fun incidentCustomActionClicked(
        actionName: String,
    ) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentActionsModal,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "incidentAction",
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "type" to "custom",
            )
        )
    }

    /**
     * The caller supplies screenType, so each result is attributed to whichever screen ran the
     * action. The success and fail variants send the same attributes; the fail variants add
     * errorType to the action and go through trackOperationalEvent.
     */
    override fun incidentPredefinedActionSuccess(
        screenType: AnalyticScreenType,
        incidentId: String,
        incidentAvailableActionType: IncidentAvailableActionType,
    ) {
        opsgenieUserTracker.trackEvent(
            screenType = screenType,
            action = AnalyticAction(
                type = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.IncidentAction,
            ),
            attributes = mapOf(
                "actionName" to incidentAvailableActionType.action,
                "incidentId" to incidentId,
                "type" to "predefined",
            )
        )
    }

    override fun incidentPredefinedActionFail(
        screenType: AnalyticScreenType,
        incidentId: String,
        incidentAvailableActionType: IncidentAvailableActionType,
        throwable: Throwable,
    ) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = screenType,
            action = AnalyticAction(
                type = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.IncidentAction,
                errorType = analyticErrorType(throwable),
            ),
            attributes = mapOf(
                "actionName" to incidentAvailableActionType.action,
                "incidentId" to incidentId,
                "type" to "predefined",
            )
        )
    }

    override fun incidentCustomActionSuccess(
        screenType: AnalyticScreenType,
        incidentId: String,
        actionName: String,
    ) {
        opsgenieUserTracker.trackEvent(
            screenType = screenType,
            action = AnalyticAction(
                type = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.IncidentAction,
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "incidentId" to incidentId,
                "type" to "custom",
            )
        )
    }

    override fun incidentCustomActionFail(
        screenType: AnalyticScreenType,
        incidentId: String,
        actionName: String,
        throwable: Throwable,
    ) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = screenType,
            action = AnalyticAction(
                type = AnalyticActionType.Execute,
                subjectType = AnalyticSubjectType.IncidentAction,
                errorType = analyticErrorType(throwable),
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "incidentId" to incidentId,
                "type" to "custom",
            )
        )
    }

    /**
     * filterNotNullValues drops status or priority when they are null, so the map may hold only
     * incidentID. This key is spelled incidentID, while the action result events use incidentId.
     */
    override fun incidentCardClicked(incident: Incident) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Card,
                subjectId = "incident",
            ),
            attributes = mapOf(
                "incidentID" to incident.id,
                "incidentStatus" to incident.status?.value,
                "incidentPriority" to incident.priority?.name,
            ).filterNotNullValues()
        )
    }

    override fun trackIncidentViewed() {
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                type = AnalyticActionType.View,
                subjectType = AnalyticSubjectType.Incident,
            ),
        )
    }

    /**
     * A failure uses ViewedFail rather than View, with an errorType built from the throwable. The
     * timeline pair below follows the same pattern.
     */
    override fun trackIncidentViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                type = AnalyticActionType.ViewedFail,
                subjectType = AnalyticSubjectType.Incident,
                errorType = analyticErrorType(error),
            ),
        )
    }

    override fun trackIncidentTimelineViewed() {
        opsgenieUserTracker.trackEvent(
            screenType = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                type = AnalyticActionType.View,
                subjectType = AnalyticSubjectType.IncidentTimeline,
            ),
        )
    }

    override fun trackIncidentTimelineViewedFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screenType = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                type = AnalyticActionType.ViewedFail,
                subjectType = AnalyticSubjectType.IncidentTimeline,
                errorType = analyticErrorType(error),
            ),
        )
    }

    override fun trackIncidentCommandCenterClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "commandCenter",
            ),
        )
    }

    /**
     * Logged under IncidentList, a screen type separate from the IncidentsScreen used by the other
     * list events. The Boolean itself is the attribute value.
     */
    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screenType = AnalyticScreenType.IncidentList,
            action = AnalyticAction(
                type = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectId = "openJiraMobile",
            ),
            attributes = mapOf("isJiraAppInstalled" to isJiraAppInstalled)
        )
    }
}
