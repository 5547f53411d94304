/*
 * Declares the analytics hooks of the alert screens: screen views, clicks on buttons, cards and
 * menu items, and the success or failure of list queries, bulk actions, alert creation, saved
 * searches and check-all actions. It holds no state and sets no order of calls, so each caller
 * reports its own event when it occurs. Each failure hook takes the Throwable so that the cause
 * can be recorded with the event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.common

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionType
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertListAction
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertTabType

interface AlertsAnalyticTracker {
    fun trackAlertListQuerySuccess(tab: AlertTabType)
    fun trackAlertListQueryFailure(tab: AlertTabType, throwable: Throwable)
    fun trackAlertListScreen()
    fun trackAlertActionsScreen()
    fun trackAlertCreateScreen()
    fun trackAlertAddNoteButtonClicked()
    fun trackAlertCardClicked(alert: Alert)
    fun trackAlertListItemLongPressUIEvent()
    fun trackAlertListActionUIEvent(action: AlertListAction)
    /**
     * Takes the action as a plain name, unlike the typed AlertListAction above.
     */
    fun trackAlertListMultiSelectActionUIEvent(actionName: String)
    fun trackAlertActionUIClickEvent(actionType: AlertAvailableActionType, screenType: AnalyticScreenType)
    /**
     * Records the screen the bulk action ran from and the alerts it touched.
     */
    fun trackAlertListActionsSuccessEvent(
        screenType: AnalyticScreenType, action: AlertAvailableActionType, alerts: List<Alert>
    )

    fun trackAlertListActionsFailureEvent(
        screenType: AnalyticScreenType, action: AlertAvailableActionType, error: Throwable
    )

    fun trackAlertListActionsScreen()
    fun trackAlertCreateMenuItemUIEvent()
    fun trackAlertCreateButtonClickUIEvent()
    fun trackAlertCreateCancelUIEvent()
    fun trackAlertCreateSuccess(alertId : String)
    fun trackAlertCreateFailure(error: Throwable)
    fun trackAlertSavedSearchSuccess()
    fun trackAlertSavedSearchFailure(error: Throwable)
    /**
     * The flag tells whether the Jira app was installed when the button was clicked.
     */
    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled : Boolean)
    /**
     * Goes with trackAllActionTypeFailure, so each check-all type reports one of the two outcomes.
     */
    fun trackAllActionTypeSuccess(type: CheckAllActionType)
    fun trackAllActionTypeFailure(type: CheckAllActionType, throwable: Throwable)

}
