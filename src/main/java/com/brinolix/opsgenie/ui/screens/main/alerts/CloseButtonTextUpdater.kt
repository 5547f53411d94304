/*
 * Shows the closable-alert count on the close button and hides the button when the count is not
 * positive.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.core.view.isVisible
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

object CloseButtonTextUpdater : (AtlassianButton, Int) -> Unit {
    override fun invoke(button: AtlassianButton, count: Int) {
        button.text = "Close ($count)"
        // For example, a count of 3 shows "Close (3)", while a count of 0 hides the button.
        button.isVisible = count > 0
    }

}
