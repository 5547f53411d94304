/*
 * Applies a visibility flag to a LinearLayout through updateVisibility, passing null as the first
 * argument like the other updaters.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.LinearLayout
import com.brinolix.opsgenie.util.extentions.updateVisibility

internal object TwilioActivity5Lambda20 : (LinearLayout, Boolean) -> Unit {
    override fun invoke(layout: LinearLayout, visible: Boolean) {
        layout.updateVisibility(null, visible)
    }
}
