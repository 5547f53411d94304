/*
 * Attaches OtherActionsClickListener to the button. Unlike the close and unack binders, it
 * registers no state listener.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.util.extentions.onClick

class OtherActionsButtonBinder(private val fragment: AlertsFragment) : (AtlassianButton) -> Unit {
    override fun invoke(button: AtlassianButton) {
        button.onClick(OtherActionsClickListener(fragment))
    }

}
