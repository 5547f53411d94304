/*
 * Binds an incident-opened entry into a simple row using only the adapter's timeline item. It adds
 * no title span, and unlike the other binders here it uses the r400 dot drawable instead of n200.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentOpenedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class IncidentOpenedBinder(
    private val adapter: TimelineAdapter
) : (TimelineSimpleViewHolder, IncidentTimelineIncidentOpenedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentOpenedEntry) {
        holder.simpleBind(
            timelineItem = adapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_r400
        )
    }

}
