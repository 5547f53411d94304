/*
 * Shows the unackable-alert count on the unack button and hides the button when the count is not
 * positive.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.core.view.isVisible
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

object UnackButtonTextUpdater : (AtlassianButton, Int) -> Unit {
    override fun invoke(button: AtlassianButton, count: Int) {
        button.text = "Unack ($count)"
        // For example, a count of 2 shows "Unack (2)", while a count of 0 hides the button.
        button.isVisible = count > 0
    }

}
