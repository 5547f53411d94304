/*
 * Wires the multi-select Ack button: a click asks the view model to apply Ack to the selected
 * alerts and tracks it, while a state listener keeps the label and visibility in step.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.view.View
import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

class MultiSelectAckButtonBinder(
    private val context: ViewBindingContext<AlertsState, FragmentAlertsBinding>,
    private val alertsFragment: AlertsFragment
) : (AtlassianButton) -> Unit {
    override fun invoke(button: AtlassianButton) {
        button.onClick {
            alertsFragment.viewModel.onMultiSelectActionClicked(AlertAvailableActionType.Ack)
            alertsFragment.alertsAnalyticTracker.trackAlertListMultiSelectActionUIEvent("ack")
        }
        context.run { button.listenTo { multiSelectOptions.numberOfAckableAlerts } }.update {
            text = "Ack (${it})"
            // Three ackable alerts show "Ack (3)"; zero hides the button and frees its layout
            // space.
            visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }
}
