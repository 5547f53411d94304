/*
 * Renders an assigned-alert entry as the adapter's shared timeline row plus two span lines. The
 * title line holds the entry title followed by the assignee's clickable name. The message line
 * holds the alert's clickable tiny id followed by its message. Each clickable span gets a lambda
 * that calls back into the adapter, so click handling stays in TimelineAdapter and this class only
 * assembles text.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAssignedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

/**
 * Binds a responder alert assigned entry to a timeline alert view holder.
 */
internal class TimelineAdapter34Lambda2(private val adapter: TimelineAdapter) :
    Function2<TimelineAlertViewHolder, IncidentTimelineResponderAlertAssignedEntry, Unit> {
    override fun invoke(
        viewHolder: TimelineAlertViewHolder,
        timelineEntry: IncidentTimelineResponderAlertAssignedEntry
    ) {
        viewHolder.simpleBind(
            adapter.getTimelineItem(timelineEntry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // Only the assignee name is clickable; the title stays plain text, separated by two
        // spaces, and the trailing comma adds no extra element.
        viewHolder.clickableAlertTitleBind(
            SpannableStringBuilder().appendAll(
                timelineEntry.title,
                "  ",
                TimelineAdapter.getUserSpan(
                    viewHolder.binding.root.context,
                    timelineEntry.attributes.assigneeFullName
                ) {
                    // Both the id and the full name are passed; the name is the same value the
                    // span displays.
                    adapter.onUserClicked(
                        timelineEntry.attributes.assigneeId,
                        timelineEntry.attributes.assigneeFullName
                    )
                },
            )
        )
        // This line is built separately from the title, in the same tiny id, two spaces, message
        // layout used by the other alert entries.
        viewHolder.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    viewHolder.binding.root.context,
                    timelineEntry.attributes.alertTinyId
                ) {
                    // Reports this entry's tiny id, captured at bind time.
                    adapter.onAlertTinyIdClicked(timelineEntry.attributes.alertTinyId)
                },
                "  ",
                timelineEntry.attributes.alertMessage,
            )
        )
    }
}
