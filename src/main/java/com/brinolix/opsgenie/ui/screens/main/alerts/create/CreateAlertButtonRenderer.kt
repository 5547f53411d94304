/*
 * Sets up the create-alert button in a single call: it attaches a handler that creates the alert,
 * then ties the button's enabled flag to CreateAlertState through the view binding context.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

/* create button renderer */
internal class CreateAlertButtonRenderer(
    private val context: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity,
) : (AppCompatButton) -> Unit {
    /**
     * context.run brings the context into scope so that listenTo can pair this view with
     * CreateAlertButtonEnabledGetter, and update then applies ButtonEnabledSetter to it.
     */
    override fun invoke(view: AppCompatButton) {
        // set click listener
        view.onClick(CreateAlertClickHandler(activity))
        // update view when data changes
        context.run { view.listenTo(CreateAlertButtonEnabledGetter) }
            .update(ButtonEnabledSetter)
    }
}
