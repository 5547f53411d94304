/*
 * A no-argument callback tied to one alert-associated entry; when run, it passes that entry's
 * alertTinyId to the adapter's onAlertTinyIdClicked handler.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertAssociatedEntry

internal class TimelineAdapter29TinyIdClick(
    private val adapter: TimelineAdapter,
    private val entry: IncidentTimelineAlertAssociatedEntry
) : () -> Unit {

    override fun invoke() {
        adapter.onAlertTinyIdClicked.invoke(entry.attributes.alertTinyId)
    }
}
