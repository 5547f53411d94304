/*
 * Binds a conference-left timeline entry to a simple timeline row. It passes the adapter's list
 * item for that entry and the n200 circle icon to simpleBind.
 */
package com.brinolix.opsgenie.ui.common.adapter

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionLeftEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

class ConferenceLeftBinder(private val adapter: TimelineAdapter) :
    (TimelineSimpleViewHolder, IncidentTimelineConferenceSessionLeftEntry) -> Unit {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineConferenceSessionLeftEntry
    ) {
        // If the entry is not in the list last passed to updateList, the item argument here is
        // null.
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
    }
}
