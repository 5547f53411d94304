/*
 * Binds an alert-disassociated timeline entry to an alert row. Common row content comes from the
 * adapter's timeline item for the entry through simpleBind, with a circle drawable. The message is
 * then built from a clickable tiny-id span, two spaces and the alert message with strike applied.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertDisassociatedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableAlertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind
import com.brinolix.opsgenie.util.extentions.strike

internal class TimelineAdapter30AlertBinder(private val adapter: TimelineAdapter) :
    (TimelineAlertViewHolder, IncidentTimelineAlertDisassociatedEntry) -> Unit {
    override fun invoke(
        onBind: TimelineAlertViewHolder,
        entry: IncidentTimelineAlertDisassociatedEntry
    ) {
        onBind.simpleBind(
            adapter.getTimelineItem(entry),
            R.drawable.ic_incident_timeline_circle_n200
        )
        // A tap on the tiny id runs TimelineAdapter30TinyIdClick, which forwards this entry's
        // alertTinyId to the adapter.
        onBind.clickableAlertMessageBind(
            SpannableStringBuilder().appendAll(
                TimelineAdapter.getTinyIdSpan(
                    onBind.binding.root.context,
                    entry.attributes.alertTinyId,
                    TimelineAdapter30TinyIdClick(adapter, entry)
                ),
                "  ",
                SpannableString(entry.attributes.alertMessage).apply {
                    // strike() is applied to this SpannableString before it is appended, so only
                    // the alert message is styled, not the tiny-id span or the two spaces.
                    strike()
                }
            )
        )
    }

}
