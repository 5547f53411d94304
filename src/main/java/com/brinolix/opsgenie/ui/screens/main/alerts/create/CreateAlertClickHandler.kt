/*
 * Handles a tap on the create-alert button by asking the view model to create the alert, then
 * records the click for analytics.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View

/* create button click handler */
internal class CreateAlertClickHandler(
    private val activity: CreateAlertActivity,
) : (View) -> Unit {
    override fun invoke(ignored: View) {
        activity.viewModel.createAlert()
        activity.alertsAnalyticTracker.trackAlertCreateButtonClickUIEvent()
    }
}
