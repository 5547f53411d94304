/*
 * Binds a timeline entry for a responder un-acknowledging an alert to an alert row. simpleBind
 * fills the common content from the adapter's timeline item with a circle drawable. The message is
 * then a clickable tiny-id span, two spaces and the unstyled alert message.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertUnackedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter32AlertBinder(private val adapter: TimelineAdapter) :
    (TimelineAlertViewHolder, IncidentTimelineResponderAlertUnackedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineAlertViewHolder,
        entry: IncidentTimelineResponderAlertUnackedEntry
    ) {
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // The click object captures the adapter and this entry, so tapping the tiny id sends this
        // entry's alertTinyId to the adapter's onAlertTinyIdClicked handler.
        onBind.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    onBind.binding.root.context,
                    entry.attributes.alertTinyId,
                    TimelineAdapter32TinyIdClick(adapter, entry)
                ),
                "  ",
                entry.attributes.alertMessage
            )
        )
    }

}
