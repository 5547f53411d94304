/*
 * Binds a reopened-incident entry to a simple timeline row. It passes the adapter's list item for
 * the entry to simpleBind with the r400 circle icon.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentReopenedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

class ReopenedBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineIncidentReopenedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentReopenedEntry
    ) {
        // This is the r400 circle, whereas the conference, custom action, message edited, outgoing
        // action and unknown binders use n200.
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_r400
        )
    }
}
