/*
 * Click handler that opens the activity's priority dialog on each tap.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View

internal class PriorityClickListener(private val activity: CreateAlertActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showPriorityDialog()
    }
}
