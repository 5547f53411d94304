/*
 * Builds a priority-change entry's row from three parts: the adapter's shared timeline item, a
 * title line, and a clickable tiny id followed by the alert message. The title line is the entry
 * title followed by old priority, arrow and new priority. Those three priority pieces are
 * assembled in their own builder and marked with one TokenAnnotation before being appended, so
 * they travel as a single unit inside the title text.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertPriorityChangedEntry
import com.brinolix.opsgenie.inlinetag.TokenAnnotation
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

/**
 * Binds a responder alert priority changed entry to a timeline alert view holder.
 */
internal class TimelineAdapter35Lambda2(private val adapter: TimelineAdapter) :
    Function2<TimelineAlertViewHolder, IncidentTimelineResponderAlertPriorityChangedEntry, Unit> {

    override fun invoke(
        viewHolder: TimelineAlertViewHolder,
        timelineEntry: IncidentTimelineResponderAlertPriorityChangedEntry
    ) {
        viewHolder.simpleBind(
            adapter.getTimelineItem(timelineEntry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // The title gets three trailing spaces, not the two used elsewhere, and is joined with
        // append rather than appendAll. Appending a Spanned copies its spans, so the token span
        // set inside the nested builder arrives with the text.
        viewHolder.clickableAlertTitleBind(
            SpannableStringBuilder("${timelineEntry.title}   ").append(
                SpannableStringBuilder().apply {
                    // The pieces are appended in reading order: old priority, arrow, then new
                    // priority.
                    append(
                        TimelineAdapter.getPrioritySpan(
                            viewHolder.binding.root.context,
                            timelineEntry.attributes.oldPriority
                        )
                    )
                    append(
                        TimelineAdapter.getArrowSpan(
                            viewHolder.binding.root.context
                        )
                    )
                    // After this last append, length covers all three pieces, so the token span
                    // set next runs over the whole change. INCLUSIVE_INCLUSIVE also lets it widen
                    // over text later inserted at either edge.
                    append(
                        TimelineAdapter.getPrioritySpan(
                            viewHolder.binding.root.context,
                            timelineEntry.attributes.newPriority
                        )
                    )
                    // Mark the whole priority change as a single token
                    setSpan(TokenAnnotation(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            )
        )
        // The message line matches the other alert entries: clickable tiny id, two spaces, then
        // the alert message.
        viewHolder.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    viewHolder.binding.root.context,
                    timelineEntry.attributes.alertTinyId
                ) {
                    // Sends the tiny id of the entry captured at bind time to the adapter.
                    adapter.onAlertTinyIdClicked(timelineEntry.attributes.alertTinyId)
                },
                "  ",
                timelineEntry.attributes.alertMessage
            )
        )
    }
}
