/*
 * When clicked, reports an Unack multi-select action to the fragment's view model and then records
 * an "unack" analytics event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.view.View
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

class UnackClickListener(private val fragment: AlertsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onMultiSelectActionClicked(AlertAvailableActionType.Unack)
        fragment.alertsAnalyticTracker.trackAlertListMultiSelectActionUIEvent("unack")
    }

}
