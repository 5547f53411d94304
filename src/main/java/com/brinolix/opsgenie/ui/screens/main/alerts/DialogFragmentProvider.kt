/*
 * Returns the dialog fragment carried by an event after tracking the alert actions screen; the
 * event must be a ShowDialogFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.fragment.app.DialogFragment

class DialogFragmentProvider(
    private val alertsFragment: AlertsFragment,
    private val event: AlertsEvent
) : () -> DialogFragment? {
    override fun invoke(): DialogFragment? {
        alertsFragment.alertsAnalyticTracker.trackAlertActionsScreen()
        return (event as AlertsEvent.ShowDialogFragment).fragment
    }
}
