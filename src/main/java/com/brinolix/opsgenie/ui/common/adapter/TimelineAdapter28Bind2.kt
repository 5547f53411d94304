/*
 * Binds a conference-session-started timeline entry into a simple row with the neutral circle icon
 * and a title of the entry title, two spaces and a span for the room name.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionStartedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter28Bind2(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineConferenceSessionStartedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineConferenceSessionStartedEntry) {
        holder.simpleBind(
            adapter.getTimelineItem(entry),
            com.brinolix.opsgenie.R.drawable.ic_incident_timeline_circle_n200,
        )
        holder.clickableTitleBind(
            SpannableStringBuilder().appendAll(
                entry.title,
                "  ",
                TimelineAdapter.getRoomSpan(
                    holder.binding.root.context,
                    entry.attributes.roomName,
                    // The room is only clickable when a session click handler is set
                    if (adapter.onICCSessionClicked != null) {
                        // The click action is chosen at bind time; with no session callback the
                        // room span gets null, and a callback set later only takes effect when the
                        // row is bound again.
                        TimelineAdapter28Bind2Click1(adapter, entry)
                    } else {
                        null
                    },
                )
            )
        )
    }
}
