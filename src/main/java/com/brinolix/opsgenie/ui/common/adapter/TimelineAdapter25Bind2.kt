/*
 * Binds a stakeholder-added timeline entry: shared row setup with the neutral circle icon, then a
 * clickable title made of the entry title, two spaces and a span for the added stakeholder.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentStakeholderAddedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.clickableTitleBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class TimelineAdapter25Bind2(private val adapter: TimelineAdapter) : (TimelineSimpleViewHolder, IncidentTimelineIncidentStakeholderAddedEntry) -> Unit {
    override fun invoke(holder: TimelineSimpleViewHolder, entry: IncidentTimelineIncidentStakeholderAddedEntry) {
        holder.simpleBind(
            adapter.getTimelineItem(entry),
            com.brinolix.opsgenie.R.drawable.ic_incident_timeline_circle_n200,
        )
        // The user span's click goes through TimelineAdapter25Bind2Builder1, which reports the
        // stakeholder's id and full name to the adapter's user-click callback.
        holder.clickableTitleBind(
            SpannableStringBuilder().appendAll(
                entry.title,
                "  ",
                TimelineAdapter.getUserSpan(
                    holder.binding.root.context,
                    entry.attributes.stakeholderUserFullName,
                    onClick = TimelineAdapter25Bind2Builder1(adapter, entry),
                ),
            )
        )
    }
}
