/*
 * A no-argument callback tied to one responder alert-acknowledged entry; when run, it hands that
 * entry's alertTinyId to the adapter's onAlertTinyIdClicked handler.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAckedEntry

internal class TimelineAdapter31TinyIdClick(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineResponderAlertAckedEntry
) : () -> Unit {

    override fun invoke() {
        adapter.onAlertTinyIdClicked.invoke(entry.attributes.alertTinyId)
    }
}
