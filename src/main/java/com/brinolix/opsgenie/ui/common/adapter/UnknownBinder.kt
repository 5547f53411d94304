/*
 * Binds an entry of unrecognised kind to a simple timeline row. It passes simpleBind the adapter's
 * list item for the entry, which is null if the entry is absent from the current list, and the
 * n200 circle icon.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineUnknownEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

class UnknownBinder(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineUnknownEntry) -> Unit {
    override fun invoke(onBind: TimelineSimpleViewHolder, entry: IncidentTimelineUnknownEntry) {
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
    }
}
