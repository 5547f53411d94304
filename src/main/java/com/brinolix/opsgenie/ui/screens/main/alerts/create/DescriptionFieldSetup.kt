package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.stategeniebindings.ViewBindingContext

internal class DescriptionFieldSetup(
    private val context: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGEditText) -> Unit {

    /**
     * Unlike message and alias, no IME action or input type is set here, so the layout's own
     * settings apply.
     */
    override fun invoke(view: OGEditText) {
        view.addTextChangedListener(DescriptionTextWatcher(activity))
        context.run { view.listenTo(DescriptionSelector) }.update(DescriptionUpdater)
    }
}
