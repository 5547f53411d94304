/*
 * Picks the priority text view out of the create-alert binding so that renderers can be attached
 * to that view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView

object PriorityTextViewSelector : (ActivityCreateAlertBinding) -> OGTextView {
    override fun invoke(binding: ActivityCreateAlertBinding): OGTextView = binding.priorityTextview
}
