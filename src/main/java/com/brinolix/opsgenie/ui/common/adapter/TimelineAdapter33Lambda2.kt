/*
 * Fills a TimelineAlertViewHolder from an IncidentTimelineResponderAlertClosedEntry. It first
 * binds the adapter's shared timeline item, then builds the message line as a clickable tiny id,
 * two spaces and the alert message. Because the class is a Function2, the adapter can hold it as a
 * bind callback for this entry type.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertClosedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter33Lambda2(private val adapter: TimelineAdapter) :
    Function2<TimelineAlertViewHolder, IncidentTimelineResponderAlertClosedEntry, Unit> {
    override fun invoke(
        viewHolder: TimelineAlertViewHolder,
        timelineEntry: IncidentTimelineResponderAlertClosedEntry
    ) {
        viewHolder.simpleBind(
            adapter.getTimelineItem(timelineEntry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // The tiny id span does nothing itself when tapped; its handler hands the click back to
        // the adapter.
        viewHolder.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    viewHolder.binding.root.context,
                    timelineEntry.attributes.alertTinyId
                ) {
                    // The handler captures this entry, so a later tap reports the tiny id the
                    // holder was bound with.
                    adapter.onAlertTinyIdClicked(timelineEntry.attributes.alertTinyId)
                },
                "  ",
                timelineEntry.attributes.alertMessage
            )
        )
    }
}
