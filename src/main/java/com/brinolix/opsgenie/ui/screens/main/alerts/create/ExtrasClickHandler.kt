/*
 * A click handler that ignores the clicked view and asks the held activity to show its extras
 * dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View

internal class ExtrasClickHandler(
    private val activity: CreateAlertActivity,
) : (View) -> Unit {
    override fun invoke(ignored: View) {
        activity.showExtrasDialog()
    }
}
