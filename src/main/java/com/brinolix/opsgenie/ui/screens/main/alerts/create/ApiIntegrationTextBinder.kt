/*
 * Wires the API integration text view: a tap opens the integration dialog, and two state
 * subscriptions keep its clickability and its shown name in step with CreateAlertState.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

internal class ApiIntegrationTextBinder(
    private val bindingContext: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGTextView) -> Unit {
    override fun invoke(textView: OGTextView) {
        textView.onClick(ApiIntegrationClickListener(activity))
        // Clickable and focusable both follow apiClickable, so while it is false taps no longer
        // reach the dialog listener.
        bindingContext.run { textView.listenTo(ApiClickableSelector) }.update(ClickableUpdater)
        bindingContext.run { textView.listenTo(SelectedApiIntegrationNameSelector) }.update(TextUpdater)
    }
}
