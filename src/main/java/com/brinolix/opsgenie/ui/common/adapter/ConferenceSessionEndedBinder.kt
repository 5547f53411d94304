/*
 * Binds a conference-session-ended entry into a simple timeline row. It fills the common row
 * fields, then builds a title ending in a room link and passes it to clickableTitleBind.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionEndedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class ConferenceSessionEndedBinder(
    private val timelineAdapter: TimelineAdapter,
) :
    Function2<TimelineSimpleViewHolder, IncidentTimelineConferenceSessionEndedEntry, Unit> {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineConferenceSessionEndedEntry,
    ) {
        onBind.simpleBind(
            timelineItem = timelineAdapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200
        )
        // A click action is created only if the adapter has a session listener when the row is
        // bound; otherwise null goes to the room span's onClick.
        val onConferenceRoomClicked =
            if (timelineAdapter.onICCSessionClicked != null) ConferenceSessionClickAction(
                timelineAdapter, entry
            )
            else null
        // The title is followed by two spaces and then the room span built from the entry's room
        // name, using the row's own context.
        val entryText = SpannableStringBuilder().appendAll(
            entry.title, "  ",
            TimelineAdapter.getRoomSpan(
                context = onBind.binding.root.context,
                roomName = entry.attributes.roomName,
                onClick = onConferenceRoomClicked
            )
        )

        onBind.clickableTitleBind(title = entryText)
    }
}
