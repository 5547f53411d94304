/*
 * Unlike the responder alert bindings, this one builds no spans and wires no click handlers. Only
 * the adapter's shared timeline item and the n200 circle drawable reach the holder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomAlertActionEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

/**
 * Binds a custom alert action entry to a timeline simple view holder.
 */
internal class TimelineAdapter36Lambda2(private val adapter: TimelineAdapter) :
    Function2<TimelineSimpleViewHolder, IncidentTimelineCustomAlertActionEntry, Unit> {
    override fun invoke(
        viewHolder: TimelineSimpleViewHolder,
        timelineEntry: IncidentTimelineCustomAlertActionEntry
    ) {
        // A TimelineSimpleViewHolder takes just these two values, so nothing else about the entry
        // is shown.
        viewHolder.simpleBind(
            adapter.getTimelineItem(timelineEntry),
            R.drawable.ic_incident_timeline_circle_n200
        )
    }
}
