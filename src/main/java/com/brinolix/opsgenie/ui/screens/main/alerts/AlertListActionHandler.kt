/*
 * Wraps an alert-list action callback so each selected action is logged as a breadcrumb, then
 * forwarded, then tracked in analytics.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

class AlertListActionHandler(
    private val alertsFragment: AlertsFragment,
    private val onActionSelected: (AlertListAction) -> Unit
) : (AlertListAction) -> Unit {
    override fun invoke(action: AlertListAction) {
        alertsFragment.errorEventLogger.recordBreadcrumb("AlertsFragment $action selected")
        onActionSelected.invoke(action)
        alertsFragment.alertsAnalyticTracker.trackAlertListActionUIEvent(action)
    }
}
