/*
 * Binds an alert-associated timeline entry to an alert row. It first fills the common row content
 * through simpleBind, using the adapter's timeline item for this entry and a circle drawable. It
 * then sets a message made of a clickable tiny-id span, two spaces and the plain alert message.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertAssociatedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter29AlertBinder(
    private val adapter: TimelineAdapter
) :
    (TimelineAlertViewHolder, IncidentTimelineAlertAssociatedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineAlertViewHolder,
        entry: IncidentTimelineAlertAssociatedEntry
    ) {
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // The tiny-id span gets a TimelineAdapter29TinyIdClick built from this adapter and entry,
        // so a tap on the id reports this entry's alertTinyId to the adapter's
        // onAlertTinyIdClicked handler.
        onBind.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    onBind.binding.root.context,
                    entry.attributes.alertTinyId,
                    TimelineAdapter29TinyIdClick(adapter, entry)
                ),
                "  ",
                entry.attributes.alertMessage
            )
        )

    }
}
