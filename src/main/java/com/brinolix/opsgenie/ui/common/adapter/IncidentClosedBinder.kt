/*
 * Binds an incident-closed timeline entry to a simple row. It asks the adapter for the entry's
 * timeline item and shows it through simpleBind with the n200 circle drawable.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentClosedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class IncidentClosedBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentClosedEntry) -> Unit {

    override fun invoke(viewHolder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentClosedEntry) {

        // The lookup goes through the adapter, so the binder keeps no state except that reference.
        val timelineItem = adapter.getTimelineItem(entry)
        viewHolder.simpleBind(timelineItem, R.drawable.ic_incident_timeline_circle_n200)
    }
}
