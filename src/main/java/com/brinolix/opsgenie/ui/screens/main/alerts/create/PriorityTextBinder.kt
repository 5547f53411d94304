/*
 * Sets up the priority text view so a tap opens the priority dialog and each emitted Priority
 * replaces its text with that priority's description.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

internal class PriorityTextBinder(
    private val bindingContext: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGTextView) -> Unit {
    override fun invoke(textView: OGTextView) {
        textView.onClick(PriorityClickListener(activity))
        // Unlike the API integration text, this view's clickability is not tied to state.
        bindingContext.run { textView.listenTo(PrioritySelector) }.update(PriorityTextUpdater)
    }
}
