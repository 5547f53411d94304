/*
 * Declares what the alert detail screen reports to analytics: screen views under a given screen
 * type, loading of the detail and its notes, logs, recipients and attachments, alert actions, and
 * taps on the video call and Jira buttons. Each load and action has a success method and a failure
 * method, and the failure method takes the Throwable that caused it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

interface AlertDetailAnalyticTracker {
    fun trackAlertDetailScreenViewed(tabName: AnalyticScreenType)
    fun trackAlertDetailViewed()
    fun trackAlertDetailViewedFailed(error: Throwable)
    fun trackVideoCallClickUIEvent()
    fun trackAlertDetailActionSuccess(alertAction: AlertAvailableActionType, alertId: String)
    fun trackAlertDetailActionFailure(alertAction: AlertAvailableActionType, alertId: String, error: Throwable)
    fun trackAlertNotesViewed()
    fun trackAlertNotesViewedFailed(error: Throwable)
    fun trackAlertLogsViewed()
    fun trackAlertLogsViewedFailed(error: Throwable)
    fun trackAlertRecipientsViewed()
    fun trackAlertRecipientsViewedFailed(error: Throwable)
    fun trackAlertAttachmentsViewed()
    fun trackAlertAttachmentsViewedFailed(error: Throwable)
    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean)
}
