/*
 * Binds a note-added entry into an expandable row, with the entry's description as the expandable
 * body and no title.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentNoteAddedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.expandableBind

internal class NoteAddedBinder(
    private val adapter: TimelineAdapter
) : (TimelineExpandableViewHolder, IncidentTimelineIncidentNoteAddedEntry) -> Unit {
    override fun invoke(holder: TimelineExpandableViewHolder, entry: IncidentTimelineIncidentNoteAddedEntry) {
        // The expand state comes from the adapter's shared entryExpandStateMap, the same map the
        // other expandable binders pass, not from the holder.
        holder.expandableBind(
            timelineItem = adapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200,
            expandableTitle = null,
            expandableMessage = entry.description,
            entryExpandStateMap = adapter.entryExpandStateMap
        )
    }

}
