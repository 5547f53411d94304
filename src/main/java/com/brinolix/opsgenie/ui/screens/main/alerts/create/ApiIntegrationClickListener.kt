/*
 * Click handler that opens the activity's API integration dialog each time the bound view is
 * tapped.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View

internal class ApiIntegrationClickListener(private val activity: CreateAlertActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.showApiIntegrationDialog()
    }
}
