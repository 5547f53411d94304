/*
 * Applies a visibility flag to an OGRecyclerView via updateVisibility, passing null as the first
 * argument, as the toolbar updater does.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView
import com.brinolix.opsgenie.util.extentions.updateVisibility

internal object TwilioActivity5Lambda17 : (OGRecyclerView, Boolean) -> Unit {
    override fun invoke(recyclerView: OGRecyclerView, visible: Boolean) {
        recyclerView.updateVisibility(null, visible)
    }
}
