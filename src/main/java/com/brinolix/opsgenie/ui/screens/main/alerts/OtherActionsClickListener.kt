/*
 * When clicked, signals onMultiSelectActionsClicked to the view model and then records an
 * "otherActions" analytics event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.view.View

class OtherActionsClickListener(private val fragment: AlertsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onMultiSelectActionsClicked()
        fragment.alertsAnalyticTracker.trackAlertListMultiSelectActionUIEvent("otherActions")
    }

}
