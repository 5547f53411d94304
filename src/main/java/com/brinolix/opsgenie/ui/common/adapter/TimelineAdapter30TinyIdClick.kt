/*
 * A no-argument callback tied to one alert-disassociated entry; when run, it passes that entry's
 * alertTinyId to the adapter's onAlertTinyIdClicked handler.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertDisassociatedEntry

internal class TimelineAdapter30TinyIdClick(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineAlertDisassociatedEntry
) : () -> Unit {

    override fun invoke() {
        adapter.onAlertTinyIdClicked.invoke(entry.attributes.alertTinyId)
    }
}
