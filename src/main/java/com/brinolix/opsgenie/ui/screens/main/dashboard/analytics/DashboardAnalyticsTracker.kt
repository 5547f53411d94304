package com.brinolix.opsgenie.ui.screens.main.dashboard.analytics

/**
 * Paired Executed and Failed hooks for each dashboard data request, where Failed takes the error,
 * plus one click event for opening the Jira mobile app.
 */
interface DashboardAnalyticsTracker {

    fun trackIsUserOnCallWithTimeExecuted()

    fun trackIsUserOnCallWithTimeFailed(error: Throwable)

    fun trackAlertCountsExecuted()

    fun trackAlertCountsFailed(error: Throwable)

    fun trackIncidentCountsExecuted()

    fun trackIncidentCountsFailed(error: Throwable)

    fun trackIncidentSavedSearchesExecuted()

    fun trackIncidentSavedSearchesFailed(error: Throwable)

    fun trackAlertSavedSearchesExecuted()

    fun trackAlertSavedSearchesFailed(error: Throwable)

    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean)
}
