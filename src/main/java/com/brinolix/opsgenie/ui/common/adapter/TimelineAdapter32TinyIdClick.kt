/*
 * A no-argument callback tied to one responder alert-unacknowledged entry; when run, it hands that
 * entry's alertTinyId to the adapter's onAlertTinyIdClicked handler.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertUnackedEntry

internal class TimelineAdapter32TinyIdClick(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineResponderAlertUnackedEntry
) : () -> Unit {

    override fun invoke() {
        adapter.onAlertTinyIdClicked.invoke(entry.attributes.alertTinyId)
    }
}
