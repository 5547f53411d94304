/*
 * A no-argument callback tied to one responder alert-closed entry; when run, it hands that entry's
 * alertTinyId to the adapter's onAlertTinyIdClicked handler.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertClosedEntry

internal class TimelineAdapter33TinyIdClick(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineResponderAlertClosedEntry
) : () -> Unit {

    override fun invoke() {
        adapter.onAlertTinyIdClicked.invoke(entry.attributes.alertTinyId)
    }
}
