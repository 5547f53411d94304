/*
 * Binds a custom incident action entry to a simple timeline row. It uses the adapter's current
 * list item for the entry and the n200 circle icon, the same icon as the conference binders.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomIncidentActionEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

class CustomIncidentActionBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineCustomIncidentActionEntry) -> Unit {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineCustomIncidentActionEntry
    ) {
        // The item comes from the adapter's entry map and is null when the entry is absent from
        // the current list.
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
    }
}
