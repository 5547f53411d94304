/*
 * Turns user actions on the services list, its sort modal, the service status screen and the
 * incident status actions modal into calls on the injected OpsgenieUserTracker. Screen openings go
 * through trackScreen, and taps and typing go through trackUiEvent. The executed search goes
 * through trackEvent. Every call is tagged with its screen and with an AnalyticAction built from
 * an action type, a subject type and, for UI events, an element name. Enum arguments become fixed
 * strings in the attributes map, and the class keeps no state, so its methods can be called in any
 * order.
 */
package com.brinolix.opsgenie.ui.screens.main.services.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.domain.interactor.service.ServiceSortType
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusMoreMenuAction
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the ServicesAnalyticsTracker implementation in AuthScope, so injecting
 * the interface in that scope gives this class.
 */
@ContributesBinding(AuthScope::class)
class DefaultServicesAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : ServicesAnalyticsTracker {

    override fun servicesScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.ServicesScreen)
    }

    /**
     * Records a Card subject named serviceItem and puts the tapped service's id in the serviceId
     * attribute.
     */
    override fun clickedServiceItem(serviceId: String) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServicesScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Card, "serviceItem"),
            attributes = mapOf("serviceId" to serviceId)
        )
    }

    override fun clickedSearchIcon() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServicesScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "searchIcon")
        )
    }

    /**
     * Sends the query text as typed, as a Type event on the search text field; searchQueryExecuted
     * records the query that is run, together with its sort order.
     */
    override fun typedSearchQuery(query: String) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServicesScreen,
            AnalyticAction(AnalyticActionType.Type, AnalyticSubjectType.TextField, "search"),
            attributes = mapOf("query" to query)
        )
    }

    /**
     * Unlike the other action methods, this one uses trackEvent rather than trackUiEvent, and its
     * AnalyticAction has no element name. The when on ServiceSortType has no else branch, so a new
     * sort type stops compilation here until it is mapped. For example, NameInDescOrder is sent as
     * sortBy = descending.
     */
    override fun searchQueryExecuted(query: String, sortType: ServiceSortType) {
        opsgenieUserTracker.trackEvent(
            AnalyticScreenType.ServicesScreen,
            AnalyticAction(AnalyticActionType.Execute, AnalyticSubjectType.SearchQuery),
            attributes = mapOf("query" to query, "sortBy" to when(sortType) {
                ServiceSortType.NameInAscOrder -> "ascending"
                ServiceSortType.NameInDescOrder -> "descending"
                ServiceSortType.StatusWithImpactedFirst -> "impactedFirst"
                ServiceSortType.StatusWithHealthyFirst -> "healthyFirst"
            })
        )
    }

    override fun serviceListSortOptionsModal() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.ServiceListSortOptionsModal)
    }

    /**
     * Uses the same sort-type strings as searchQueryExecuted. If only one of the two mappings is
     * changed, the two events report different sortBy values for the same sort type.
     */
    override fun clickedServiceSortButton(serviceSortType: ServiceSortType) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceListSortOptionsModal,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "serviceSortBy"),
            attributes = mapOf("sortBy" to when(serviceSortType) {
                ServiceSortType.NameInAscOrder -> "ascending"
                ServiceSortType.NameInDescOrder -> "descending"
                ServiceSortType.StatusWithImpactedFirst -> "impactedFirst"
                ServiceSortType.StatusWithHealthyFirst -> "healthyFirst"
            })
        )
    }

    override fun serviceStatusScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.ServiceStatusScreen)
    }

    /**
     * Watch and unwatch share the element name watching and differ only in the actionName
     * attribute: watch here, unwatch below.
     */
    override fun clickedServiceWatchButton() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceStatusScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "watching"),
            attributes = mapOf("actionName" to "watch")
        )
    }

    override fun clickedServiceUnwatchButton() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceStatusScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "watching"),
            attributes = mapOf("actionName" to "unwatch")
        )
    }

    /**
     * Show and collapse both use the element name incidentUpdate and differ only by actionName,
     * show or collapse.
     */
    override fun clickedShowUpdatesButton() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceStatusScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "incidentUpdate"),
            attributes = mapOf("actionName" to "show")
        )
    }

    override fun clickedCollapseUpdatesButton() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceStatusScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "incidentUpdate"),
            attributes = mapOf("actionName" to "collapse")
        )
    }

    override fun clickedIncidentStatusItem(incidentId: String) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.ServiceStatusScreen,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Card, "incidentStatusItem"),
            attributes = mapOf("incidentId" to incidentId)
        )
    }

    override fun incidentStatusScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentStatusScreen)
    }

    override fun incidentStatusActionsModal() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.IncidentStatusActionsModal)
    }

    /**
     * The reported strings differ from the enum names: GoToIncidentDetail is sent as goToIncident
     * and EditTitleDescription as editStatus. The when has no else branch, so any new menu action
     * must be given a string here.
     */
    override fun clickedIncidentStatusAction(incidentStatusMoreMenuAction: IncidentStatusMoreMenuAction) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.IncidentStatusActionsModal,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "incidentStatusAction"),
            attributes = mapOf("action" to when(incidentStatusMoreMenuAction) {
                IncidentStatusMoreMenuAction.SendUpdate -> "sendUpdate"
                IncidentStatusMoreMenuAction.GoToIncidentDetail -> "goToIncident"
                IncidentStatusMoreMenuAction.EditTitleDescription -> "editStatus"
            })
        )
    }
}
