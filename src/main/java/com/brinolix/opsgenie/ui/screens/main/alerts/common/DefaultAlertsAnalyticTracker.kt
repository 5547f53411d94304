/*
 * Turns alert-screen activity into analytics calls on the injected OpsgenieUserTracker, one
 * interface method per screen view, button tap, query outcome or alert action outcome. Screen
 * views go through trackScreen and taps through trackUiEvent. Successful operations go through
 * trackEvent, and failures through trackOperationalEvent with the Throwable reduced by
 * analyticErrorType(). Enum inputs such as tabs, filters and action types are mapped to fixed
 * lowercase camel-case names so the reported attribute values stay stable. The class keeps no
 * state between calls, so methods can be called in any order.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.common

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieGasV3EventTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionType
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertListAction
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertTabType
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding

import java.io.Serializable
import javax.inject.Inject

/**
 * Anvil contributes this class as the AlertsAnalyticTracker binding in AuthScope, so it is only
 * injectable from that scope's graph.
 */
@ContributesBinding(AuthScope::class)
class DefaultAlertsAnalyticTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) :
    AlertsAnalyticTracker {

    /**
     * Each of the four screen methods sends only a screen type, with no action or attributes.
     */
    override fun trackAlertListScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.AlertsScreen)
    }

    override fun trackAlertCreateScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.CreateAlertModal)
    }

    override fun trackAlertListActionsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.AlertListActionsScreen)
    }

    override fun trackAlertActionsScreen() {
        opsgenieUserTracker.trackScreen(AnalyticScreenType.AlertActionsScreen)
    }

    /**
     * Uses the same "createAlert" object name as trackAlertCreateButtonClickUIEvent, so only the
     * screen type (AlertsScreen here, CreateAlertModal there) separates opening the create flow
     * from submitting it.
     */
    override fun trackAlertCreateMenuItemUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.AlertsScreen,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "createAlert"
            )
        )
    }

    override fun trackAlertCreateButtonClickUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.CreateAlertModal,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "createAlert"
            )
        )
    }

    override fun trackAlertCreateCancelUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.CreateAlertModal,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "cancelCreateAlert"
            )
        )
    }

    /**
     * Every list action is reported under the single object name "alertListAction", and the
     * specific action goes into the "actionName" attribute. The when has no else branch, so adding
     * an AlertListAction member stops compilation until it gets a name here.
     */
    override fun trackAlertListActionUIEvent(action: AlertListAction) {
        val actionName = when (action) {
            AlertListAction.SavedSearches -> "savedSearches"
            AlertListAction.SelectAlertsAction -> "selectAlerts"
            AlertListAction.AckAllAlertAction -> "ackAll"
            AlertListAction.CloseAllAlertAction -> "closeAll"
        }
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.AlertListActionsScreen,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "alertListAction"
            ),
            attributes = mapOf("actionName" to actionName)
        )
    }

    /**
     * Reports the long press itself on a list item; the action the user then picks from the
     * multi-select bar is reported separately by trackAlertListMultiSelectActionUIEvent.
     */
    override fun trackAlertListItemLongPressUIEvent() {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.AlertsScreen,
            AnalyticAction(
                AnalyticActionType.LongPress,
                AnalyticSubjectType.ListItem,
                "alert"
            )
        )
    }

    /**
     * actionName is passed through as given, unlike the other methods that map an enum to a fixed
     * name, so the caller controls its spelling.
     */
    override fun trackAlertListMultiSelectActionUIEvent(actionName: String) {
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.AlertsScreen,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "alertLongPress"
            ),
            attributes = mapOf("actionName" to actionName)
        )
    }

    /**
     * The caller supplies screenType, so one mapping serves every screen that shows alert actions.
     * Most names follow the enum member, but Ownership is sent as "takeOwnership". The when has no
     * else branch, so a new AlertAvailableActionType must be mapped before this compiles.
     */
    override fun trackAlertActionUIClickEvent(
        actionType: AlertAvailableActionType,
        screenType: AnalyticScreenType
    ) {
        val actionName = when (actionType) {
            AlertAvailableActionType.Ack -> "ack"
            AlertAvailableActionType.AddNote -> "addNote"
            AlertAvailableActionType.Assign -> "assign"
            AlertAvailableActionType.Close -> "close"
            AlertAvailableActionType.Delete -> "delete"
            AlertAvailableActionType.Escalate -> "escalate"
            AlertAvailableActionType.Ownership -> "takeOwnership"
            AlertAvailableActionType.Snooze -> "snooze"
            AlertAvailableActionType.Unack -> "unack"
            AlertAvailableActionType.UpdatePriority -> "updatePriority"
            AlertAvailableActionType.UpdateMessage -> "updateMessage"
            AlertAvailableActionType.AddResponder -> "addResponder"
            AlertAvailableActionType.AddTag -> "addTag"
            AlertAvailableActionType.Seen -> "seen"
            AlertAvailableActionType.Custom -> "custom"
            AlertAvailableActionType.Unknown -> "unknown"
        }
        opsgenieUserTracker.trackUiEvent(
            screenType,
            AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "alertAction"
            ),
            attributes = mapOf("actionName" to actionName)
        )
    }

    /**
     * Success and failure share the attribute set from getSearchTypeAndId. Success goes through
     * trackEvent, and failure through trackOperationalEvent with a Fail action and the error type.
     */
    override fun trackAlertListQuerySuccess(tab: AlertTabType) {
        val (searchType, searchTypeId) = getSearchTypeAndId(tab)
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertsScreen,
            action = AnalyticAction(
                AnalyticActionType.Execute,
                AnalyticSubjectType.SearchQuery
            ),
            attributes = mapOf(
                "type" to "alert",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId
            )
        )
    }

    override fun trackAlertListQueryFailure(tab: AlertTabType, throwable: Throwable) {
        val (searchType, searchTypeId) = getSearchTypeAndId(tab)
        opsgenieUserTracker.trackOperationalEvent(
            AnalyticScreenType.AlertsScreen,
            AnalyticAction(
                AnalyticActionType.Fail,
                AnalyticSubjectType.SearchQuery,
                error = throwable.analyticErrorType()
            ),
            attributes = mapOf(
                "type" to "alert",
                "searchType" to searchType,
                "searchTypeId" to searchTypeId
            )
        )
    }

    /**
     * Returns a (searchType, searchTypeId) pair. A default tab gives "predefined" plus a fixed
     * filter name, so a Closed filter yields ("predefined", "close"). A saved-search tab gives
     * "savedSearch" plus that search's id, so the id varies per search while predefined ids come
     * from a closed set. Some names differ from the enum, such as UnAcked to "unack" and NotSeen
     * to "unseen".
     */
    private fun getSearchTypeAndId(tab: AlertTabType): Pair<String, String> {
        return when (tab) {
            is AlertTabType.AlertDefaultTab -> {
                val searchTypeId = when (tab.filterType) {
                    AlertFilterType.All -> "all"
                    AlertFilterType.Open -> "open"
                    AlertFilterType.Critical -> "critical"
                    AlertFilterType.UnAcked -> "unack"
                    AlertFilterType.Closed -> "close"
                    AlertFilterType.NotSeen -> "unseen"
                    AlertFilterType.Seen -> "seen"
                    AlertFilterType.Saved -> "saved"
                }
                "predefined" to searchTypeId
            }
            is AlertTabType.AlertSavedSearchTab -> "savedSearch" to tab.savedSearch.id
        }
    }

    /**
     * The AckAll/CloseAll naming here is repeated in trackAllActionTypeFailure and matches the
     * names trackAlertListActionUIEvent sends for the same actions, so the three mappings must
     * change together.
     */
    override fun trackAllActionTypeSuccess(type: CheckAllActionType) {
        val actionName = when (type) {
            CheckAllActionType.AckAll -> "ackAll"
            CheckAllActionType.CloseAll -> "closeAll"
        }
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertListActionsScreen,
            action = AnalyticAction(
                AnalyticActionType.Execute,
                AnalyticSubjectType.AlertAction
            ),
            attributes = mapOf("actionName" to actionName)
        )
    }

    override fun trackAllActionTypeFailure(type: CheckAllActionType, throwable: Throwable) {
        val actionName = when (type) {
            CheckAllActionType.AckAll -> "ackAll"
            CheckAllActionType.CloseAll -> "closeAll"
        }
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertListActionsScreen,
            action = AnalyticAction(
                AnalyticActionType.Fail,
                AnalyticSubjectType.AlertAction,
                error = throwable.analyticErrorType()
            ),
            attributes = mapOf("actionName" to actionName)
        )
    }

    /**
     * Unlike trackAlertActionUIClickEvent, the action name comes from the action's title with all
     * whitespace removed, so a title "Add Note" is sent as "AddNote". The two events can therefore
     * spell the same action differently.
     */
    override fun trackAlertListActionsSuccessEvent(
        screenType: AnalyticScreenType,
        action: AlertAvailableActionType,
        alerts: List<Alert>
    ) {
        val actionName = action.title.filterNot { it.isWhitespace() }
        // The per-alert lists share the order of alerts, so index i of alertIds, priority and seen
        // describe the same alert. With three alerts, isBulkAction is true and bulkCount is 3.
        // With one alert, isBulkAction is false and bulkCount is 1. An empty list gives false, 0
        // and empty lists. The map's values mix String, Boolean, Int and List, which is why it is
        // cast to Map<String, Serializable>.
        opsgenieUserTracker.trackEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.AlertAction
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "isBulkAction" to (alerts.size > 1),
                "alertIds" to alerts.map { it.id },
                "priority" to alerts.map { it.priority },
                "seen" to alerts.map { it.isSeen },
                "bulkCount" to alerts.size
            ) as Map<String, Serializable>
        )
    }

    override fun trackAlertListActionsFailureEvent(
        screenType: AnalyticScreenType,
        action: AlertAvailableActionType,
        error: Throwable
    ) {
        // Uses the same whitespace-stripped title as the success event so both outcomes of one
        // action share an actionName.
        val actionName = action.title.filterNot { it.isWhitespace() }
        // analyticErrorType() is called twice, once for the action's error and once for the
        // "errorType" attribute.
        opsgenieUserTracker.trackOperationalEvent(
            screen = screenType,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertAction,
                error = error.analyticErrorType()
            ),
            attributes = mapOf(
                "actionName" to actionName,
                "errorType" to error.analyticErrorType().type
            )
        )
    }

    /**
     * The new alert's id travels in an AnalyticContext object typed AlertEntity rather than in
     * attributes.
     */
    override fun trackAlertCreateSuccess(alertId: String) {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.CreateAlertModal,
            action = AnalyticAction(
                AnalyticActionType.Create,
                AnalyticSubjectType.Alert
            ),
            context = AnalyticContext(AnalyticObject(AnalyticObjectType.AlertEntity, alertId))
        )
    }

    /**
     * The failure is reported with the Create action type rather than Fail, carrying the error
     * type, and sends no alert context.
     */
    override fun trackAlertCreateFailure(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.CreateAlertModal,
            action = AnalyticAction(
                AnalyticActionType.Create,
                AnalyticSubjectType.Alert,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * status and priority are read through safe calls and may be null. The map is passed through
     * filterNotNullValues before it reaches the tracker, while alertID is always present.
     */
    override fun trackAlertCardClicked(alert: Alert) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertsScreen,
            action = AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Card,
                "alert"
            ),
            attributes = mapOf(
                "alertID" to alert.id,
                "alertStatus" to alert.status?.value,
                "alertPriority" to alert.priority?.name
            ).filterNotNullValues()
        )
    }

    /**
     * Success sends no attributes. Failure adds only the error type through trackOperationalEvent.
     */
    override fun trackAlertSavedSearchSuccess() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.AlertsScreen,
            action = AnalyticAction(
                AnalyticActionType.Execute,
                AnalyticSubjectType.SavedSearch
            )
        )
    }

    override fun trackAlertSavedSearchFailure(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.AlertsScreen,
            action = AnalyticAction(
                AnalyticActionType.Fail,
                AnalyticSubjectType.SavedSearch,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * Reported against the AlertNotes screen, not the alert actions screen used for the addNote
     * action in trackAlertActionUIClickEvent.
     */
    override fun trackAlertAddNoteButtonClicked() {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertNotes,
            action = AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "addNote"
            )
        )
    }

    /**
     * Uses the AlertList screen type, which differs from the AlertsScreen used by the other list
     * events. The Boolean lets one event name cover both the installed and not-installed paths.
     */
    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.AlertList,
            action = AnalyticAction(
                AnalyticActionType.Click,
                AnalyticSubjectType.Button,
                "openJiraMobileApp"
            ),
            attributes = mapOf("isJiraAppInstalled" to isJiraAppInstalled)
        )
    }
}
