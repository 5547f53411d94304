/*
 * Binds an edited-message entry to an expandable timeline row. It hands expandableBind the
 * adapter's list item for the entry, the n200 circle icon and the entry's new message text, along
 * with the adapter's expand-state map.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentMessageEditedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.expandableBind

class MessageEditedBinder(private val adapter: TimelineAdapter) :
    (TimelineExpandableViewHolder, IncidentTimelineIncidentMessageEditedEntry) -> Unit {
    override fun invoke(onBind: TimelineExpandableViewHolder, entry: IncidentTimelineIncidentMessageEditedEntry) {
        // The slot after the icon gets null. The new message text follows it. Last comes
        // entryExpandStateMap, which lives on the adapter rather than on this holder.
        onBind.expandableBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200,
            null,
            entry.attributes.newMessage,
            adapter.entryExpandStateMap
        )
    }
}
