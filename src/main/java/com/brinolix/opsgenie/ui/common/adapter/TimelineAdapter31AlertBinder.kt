/*
 * Binds a timeline entry for a responder acknowledging an alert to an alert row. simpleBind fills
 * the common content from the adapter's timeline item with a circle drawable. The message is then
 * a clickable tiny-id span, two spaces and the unstyled alert message.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAckedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter31AlertBinder(private val adapter: TimelineAdapter) :
    (TimelineAlertViewHolder, IncidentTimelineResponderAlertAckedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineAlertViewHolder,
        entry: IncidentTimelineResponderAlertAckedEntry
    ) {
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // The click object captures the adapter and this entry, so a tap on the tiny id sends this
        // entry's alertTinyId to onAlertTinyIdClicked.
        onBind.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    onBind.binding.root.context,
                    entry.attributes.alertTinyId,
                    TimelineAdapter31TinyIdClick(adapter, entry)
                ),
                "  ",
                entry.attributes.alertMessage
            )
        )
    }

}
