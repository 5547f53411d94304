/*
 * Turns incident-screen callbacks into calls on the injected OpsgenieUserTracker, with four kinds
 * of call. Screen appearances use trackScreen, clicks use trackUiEvent, and successful outcomes
 * use trackEvent. Failures use trackOperationalEvent, with the Throwable reduced by
 * analyticErrorType. Each method builds a fresh AnalyticAction and, where needed, a small
 * attribute map, then makes a single tracker call. The class keeps no state between calls apart
 * from the tracker, so calls may come in any order.
 */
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
 * Anvil binds this class as the IncidentsAnalyticsTracker for the AuthScope graph, so code there
 * that asks for the interface receives this implementation.
 */
@ContributesBinding(AuthScope::class)
class DefaultIncidentsAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker,
) : IncidentsAnalyticsTracker {

    /**
     * Records only the screen type, with no action or attributes.
     */
    override fun incidentsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentsScreen)
    }

    /**
     * This method and incidentsSearchQueryFailed both take their searchType and searchTypeId from
     * getSearchTypeAndId. A query and its failure therefore carry identical attribute values for
     * the same tab.
     */
    override fun incidentsSearchQuery(incidentTabType: IncidentTabType) {
        val (searchType, searchTypeId) = getSearchTypeAndId(incidentTabType)
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.SearchQuery,
            ),
            attributes = mapOf(
                "type" to "incident",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId,
            )
        )
    }

    /**
     * Uses trackOperationalEvent with action type Fail, and attaches the error category from
     * analyticErrorType. The attribute map matches the successful query event key for key.
     */
    override fun incidentsSearchQueryFailed(incidentTabType: IncidentTabType, error: Throwable) {
        val (searchType, searchTypeId) = getSearchTypeAndId(incidentTabType)
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.SearchQuery,
                error = error.analyticErrorType(),
            ),
            attributes = mapOf(
                "type" to "incident",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId,
            )
        )
    }

    /**
     * Returns a pair of a category label and an identifier. For example, a default tab whose
     * filter type is named OpenAlerts yields ("predefined", "openAlerts"). A saved-search tab
     * whose saved search id is s1 yields ("savedSearch", "s1").
     */
    private fun getSearchTypeAndId(incidentTabType: IncidentTabType): Pair<String, String> {
        // For a default tab, decapitalize lowers only the first character of the enum name. A
        // saved search id passes through unchanged.
        val searchTypeId = when (incidentTabType) {
            is IncidentTabType.IncidentDefaultTab -> incidentTabType.filterType.name.decapitalize()
            is IncidentTabType.IncidentSavedSearchTab -> incidentTabType.savedSearch.id
        }

        // Both when expressions lack an else branch, so they compile only while they cover every
        // IncidentTabType subtype. A new subtype must be added to both.
        return when (incidentTabType) {
            is IncidentTabType.IncidentDefaultTab -> "predefined"
            is IncidentTabType.IncidentSavedSearchTab -> "savedSearch"
        } to searchTypeId
    }

    /**
     * Records the list actions screen. The two click events below report against this same screen
     * type.
     */
    override fun incidentsListActionsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentListActionsScreen)
    }

    /**
     * The saved-searches and cancel entries share the subjectId incidentListAction. Only the
     * actionName attribute tells them apart.
     */
    override fun incidentActionsSavedSearch() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentListActionsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "incidentListAction"
            ),
            attributes = mapOf(
                "actionName" to "savedSearches",
            )
        )
    }

    /**
     * Same event shape as incidentActionsSavedSearch, with actionName set to cancel.
     */
    override fun incidentActionsCancel() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentListActionsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "incidentListAction"
            ),
            attributes = mapOf(
                "actionName" to "cancel",
            )
        )
    }

    /**
     * Uses the same subjectId, createIncident, as createIncidentClickedWithoutTemplate. The two
     * events differ only by screen: IncidentsScreen here, CreateIncidentOptionModal there.
     */
    override fun createIncidentMenuButtonClicked() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "createIncident",
            ),
        )
    }

    /**
     * Records the option modal appearing. The three click events that follow report against this
     * modal.
     */
    override fun createIncidentOptionModal() {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.CreateIncidentOptionModal,
        )
    }

    /**
     * Click on the plain create option inside the option modal.
     */
    override fun createIncidentClickedWithoutTemplate() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "createIncident",
            ),
        )
    }

    /**
     * Same shape as the plain create click; only the subjectId createIncidentViaTemplate differs.
     */
    override fun createIncidentViaTemplate() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "createIncidentViaTemplate",
            ),
        )
    }

    /**
     * Dismissal of the option modal, recorded under the generic subjectId cancel.
     */
    override fun createIncidentOptionModalCancel() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.CreateIncidentOptionModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "cancel",
            ),
        )
    }

    /**
     * Identifies the new incident through an AnalyticContext whose object is an IncidentEntity
     * with id incidentId, not through attributes.
     */
    override fun incidentCreateSuccess(incidentId: String) {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.CreateIncidentModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Create,
                subject = AnalyticSubjectType.Incident,
            ),
            context = AnalyticContext(
                analyticObject = AnalyticObject(
                    objectType = AnalyticObjectType.IncidentEntity,
                    objectId = incidentId,
                )
            )
        )
    }

    /**
     * Keeps action type Create, the same as incidentCreateSuccess. It differs from the success
     * event by going through trackOperationalEvent with an error category and by carrying no
     * context object.
     */
    override fun incidentCreateFailure(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.CreateIncidentModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Create,
                subject = AnalyticSubjectType.Incident,
                error = error.analyticErrorType(),
            ),
        )
    }

    /**
     * Sends only the screen type for IncidentActionsModal.
     */
    override fun incidentActionsModal(incidentId: String) {
        opsgenieUserTracker.trackScreen(
            screen = AnalyticScreenType.IncidentActionsModal,
        )
    }

    /**
     * Predefined and custom action clicks share the subjectId incidentAction. The type attribute,
     * predefined or custom, is what separates them. Here actionName comes from the enum's action
     * value.
     */
    override fun incidentPredefinedActionClicked(incidentAvailableActionType: IncidentAvailableActionType) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentActionsModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "incidentAction",
            ),
            attributes = mapOf(
                "actionName" to incidentAvailableActionType.action,
                "type" to "predefined",
            )
        )
    }

    override fun incidentCustomActionClicked(
        actionName: String,
    ) {
        // actionName is whatever string the caller passes, and it is reported as is.
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentActionsModal,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "incidentAction",
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "type" to "custom",
            )
        )
    }

    override fun incidentPredefinedActionSuccess(
        screenType: AnalyticScreenType,
        incidentId: String,
        incidentAvailableActionType: IncidentAvailableActionType,
    ) {
        // screenType comes from the caller, so the same outcome event can be attributed to
        // whichever screen ran the action. incidentId travels as an attribute, not as a context
        // object.
        opsgenieUserTracker.trackEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentAction,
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
        // Keeps action type Execute, the same as the success event. The failure shows through the
        // trackOperationalEvent channel and the error category from analyticErrorType.
        opsgenieUserTracker.trackOperationalEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentAction,
                error = throwable.analyticErrorType(),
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
        // Custom counterpart of incidentPredefinedActionSuccess, with type custom and the caller's
        // action name.
        opsgenieUserTracker.trackEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentAction,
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
        // Same shape as incidentPredefinedActionFail, with the custom name and type.
        opsgenieUserTracker.trackOperationalEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentAction,
                error = throwable.analyticErrorType(),
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "incidentId" to incidentId,
                "type" to "custom",
            )
        )
    }

    override fun incidentCardClicked(incident: Incident) {
        // incident.id is always included. Status and priority are read through safe calls and can
        // be null, so the map passes through filterNotNullValues before tracking. The key here is
        // spelled incidentID, while the action outcome events use incidentId, so queries must
        // match each spelling exactly.
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentsScreen,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Card,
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
        // Records a successful detail view. trackIncidentViewedFailed reports the failure on the
        // same screen with ViewedFail.
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.View,
                subject = AnalyticSubjectType.Incident,
            ),
        )
    }

    override fun trackIncidentViewedFailed(error: Throwable) {
        // Operational failure event for the detail load, carrying the error category.
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.ViewedFail,
                subject = AnalyticSubjectType.Incident,
                error = error.analyticErrorType(),
            ),
        )
    }

    override fun trackIncidentTimelineViewed() {
        // Same pattern as trackIncidentViewed, but with the IncidentTimeline subject.
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.View,
                subject = AnalyticSubjectType.IncidentTimeline,
            ),
        )
    }

    override fun trackIncidentTimelineViewedFailed(error: Throwable) {
        // Failure counterpart of the timeline view, with action ViewedFail and the error category.
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.ViewedFail,
                subject = AnalyticSubjectType.IncidentTimeline,
                error = error.analyticErrorType(),
            ),
        )
    }

    override fun trackIncidentCommandCenterClickUIEvent() {
        // Click on the command center button, on the IncidentDetail screen.
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentDetail,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "commandCenter",
            ),
        )
    }

    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        // Reported against the IncidentList screen type. Its single attribute is a Boolean, not a
        // String.
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.IncidentList,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "openJiraMobile",
            ),
            attributes = mapOf("isJiraAppInstalled" to isJiraAppInstalled)
        )
    }
}
