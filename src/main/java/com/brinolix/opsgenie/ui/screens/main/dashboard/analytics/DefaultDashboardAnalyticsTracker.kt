/*
 * Sends dashboard analytics events through OpsgenieUserTracker, each tagged with the Dashboard
 * screen. Each Executed method records a standard event with the Execute action and its data
 * subject. Each Failed method records an operational event with the Fail action, the same subject
 * and an error type derived from the Throwable. The Jira button method records a UI click with a
 * fixed subject id and whether the app is installed. No method holds state, so calls may come in
 * any order.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the DashboardAnalyticsTracker for AuthScope, so injections of that
 * interface in that scope's graph receive this class.
 */
@ContributesBinding(scope = AuthScope::class)
class DefaultDashboardAnalyticsTracker @Inject constructor(
    private val opsgenieUserTracker: OpsgenieUserTracker
) : DashboardAnalyticsTracker {
    /**
     * Execute events go through trackEvent while their Fail counterparts use
     * trackOperationalEvent; keep that split when adding a new subject.
     */
    override fun trackIsUserOnCallWithTimeExecuted() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IsUserOnCallWithTime
            )
        )
    }

    /**
     * The Throwable itself is not sent; analyticErrorType reduces it to an error type on the
     * action.
     */
    override fun trackIsUserOnCallWithTimeFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.IsUserOnCallWithTime,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * DefaultDashboardAlertViewModel calls this when its alert request is subscribed.
     */
    override fun trackAlertCountsExecuted() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.AlertCounts
            )
        )
    }

    /**
     * That view model calls this from its error handler, before the alert item is cleared.
     */
    override fun trackAlertCountsFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertCounts,
                error = error.analyticErrorType()
            )
        )
    }

    override fun trackIncidentCountsExecuted() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentCounts
            )
        )
    }

    override fun trackIncidentCountsFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.IncidentCounts,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * Incident and alert saved searches use separate subjects, so the two lists are counted apart.
     */
    override fun trackIncidentSavedSearchesExecuted() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.IncidentSavedSearches
            )
        )
    }

    override fun trackIncidentSavedSearchesFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.IncidentSavedSearches,
                error = error.analyticErrorType()
            )
        )
    }

    override fun trackAlertSavedSearchesExecuted() {
        opsgenieUserTracker.trackEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Execute,
                subject = AnalyticSubjectType.AlertSavedSearches
            )
        )
    }

    override fun trackAlertSavedSearchesFailed(error: Throwable) {
        opsgenieUserTracker.trackOperationalEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Fail,
                subject = AnalyticSubjectType.AlertSavedSearches,
                error = error.analyticErrorType()
            )
        )
    }

    /**
     * This is the only method in this class that uses trackUiEvent, and it passes the install
     * state as an attribute rather than inside the action.
     */
    override fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.Dashboard,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = OPEN_JIRA_MOBILE_BUTTON_ACTION_VALUE
            ),
            attributes = mapOf(IS_JIRA_APP_INSTALLED_TAG to isJiraAppInstalled)
        )
    }

    /**
     * Private, so only this tracker can use these event names.
     */
    private companion object {
        private const val OPEN_JIRA_MOBILE_BUTTON_ACTION_VALUE = "openJiraMobile"
        private const val IS_JIRA_APP_INSTALLED_TAG = "isJiraAppInstalled"
    }
}
