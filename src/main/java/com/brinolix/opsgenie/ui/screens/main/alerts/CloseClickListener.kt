/*
 * When clicked, reports a Close multi-select action to the fragment's view model and then records
 * a "close" analytics event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.view.View
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

class CloseClickListener(private val fragment: AlertsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onMultiSelectActionClicked(AlertAvailableActionType.Close)
        fragment.alertsAnalyticTracker.trackAlertListMultiSelectActionUIEvent("close")
    }

}
