/*
 * Binds a description-edited entry into an expandable timeline row. The new description is the
 * expandable body and no title is passed.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentDescriptionEditedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.expandableBind

internal class DescriptionEditedBinder(
    private val adapter: TimelineAdapter
) : (TimelineExpandableViewHolder, IncidentTimelineIncidentDescriptionEditedEntry) -> Unit {
    override fun invoke(
        holder: TimelineExpandableViewHolder,
        entry: IncidentTimelineIncidentDescriptionEditedEntry
    ) {
        // The expand state lives in the adapter's entryExpandStateMap rather than on the holder,
        // so every expandable binder that passes this map shares it.
        holder.expandableBind(
            timelineItem = adapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200,
            expandableTitle = null,
            expandableMessage = entry.attributes.newDescription,
            entryExpandStateMap = adapter.entryExpandStateMap
        )
    }
}
