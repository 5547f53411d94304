/*
 * Wires the multi-select close button so that clicks go to CloseClickListener and the button's
 * label and visibility follow the closable-alert count from AlertsState.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

class CloseButtonBinder(
    private val viewBindingContext: ViewBindingContext<AlertsState, FragmentAlertsBinding>,
    private val fragment: AlertsFragment
) : (AtlassianButton) -> Unit {
    override fun invoke(button: AtlassianButton) {
        button.onClick(CloseClickListener(fragment))
        // Using run puts listenTo in scope from the context. The button and the count chosen by
        // ClosableAlertCountSelector then go to CloseButtonTextUpdater.
        viewBindingContext.run { button.listenTo(ClosableAlertCountSelector) }.update(
            CloseButtonTextUpdater,
        )
    }

}
