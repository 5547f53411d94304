/*
 * Applies a visibility flag to an OGToolbar through the shared updateVisibility extension, passing
 * null as its first argument.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.ui.common.widget.OGToolbar
import com.brinolix.opsgenie.util.extentions.updateVisibility

internal object TwilioActivity5Lambda11Lambda2 : (OGToolbar, Boolean) -> Unit {
    override fun invoke(toolbar: OGToolbar, visible: Boolean) {
        toolbar.updateVisibility(null, visible)
    }
}
