/*
 * Binds a stakeholders-updated entry into an expandable row. Unlike the description and note
 * binders, it passes a title as well as a body: the message is the title and the description is
 * the body.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineStakeholdersUpdatedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineExpandableViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.expandableBind

internal class StakeholdersUpdatedBinder(
    private val adapter: TimelineAdapter
) : (TimelineExpandableViewHolder, IncidentTimelineStakeholdersUpdatedEntry) -> Unit {
    override fun invoke(
        holder: TimelineExpandableViewHolder,
        entry: IncidentTimelineStakeholdersUpdatedEntry
    ) {
        // The expand state is read from and kept in the adapter's entryExpandStateMap, which the
        // other expandable binders also use.
        holder.expandableBind(
            timelineItem = adapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200,
            expandableTitle = entry.attributes.message,
            expandableMessage = entry.attributes.description,
            entryExpandStateMap = adapter.entryExpandStateMap
        )
    }
}
