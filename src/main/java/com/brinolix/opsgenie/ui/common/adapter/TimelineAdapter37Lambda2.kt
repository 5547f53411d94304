/*
 * Binds a custom user entry through customEntryBind. It passes the adapter's timeline item, the
 * entry's own description and the adapter's entryExpandStateMap.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineCustomUserEntryViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.customEntryBind

/**
 * Binds a custom user entry to a timeline custom user entry view holder.
 */
internal class TimelineAdapter37Lambda2(private val adapter: TimelineAdapter) :
    Function2<TimelineCustomUserEntryViewHolder, IncidentTimelineCustomUserEntry, Unit> {
    override fun invoke(
        viewHolder: TimelineCustomUserEntryViewHolder,
        timelineEntry: IncidentTimelineCustomUserEntry
    ) {
        // entryExpandStateMap is owned by the adapter, not the holder, so every holder this
        // adapter binds works against the same map.
        viewHolder.customEntryBind(
            adapter.getTimelineItem(timelineEntry),
            timelineEntry.description,
            adapter.entryExpandStateMap
        )
    }
}
