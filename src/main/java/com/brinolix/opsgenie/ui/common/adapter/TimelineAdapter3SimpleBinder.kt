/*
 * Binds an incident-resolved timeline entry to a simple row by passing the adapter's timeline item
 * for the entry and a circle drawable to simpleBind.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResolvedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter3SimpleBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentResolvedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineIncidentResolvedEntry
    ) {
        // No tiny-id span or click callback is set up here, so the row shows only what simpleBind
        // draws.
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_g400
        )
    }

}
