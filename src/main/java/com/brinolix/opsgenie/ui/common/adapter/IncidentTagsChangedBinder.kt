/*
 * Binds a tags-changed timeline entry to an alert row. After the shared simple binding, it builds
 * one styled message in which every added tag span comes first and every removed tag span follows,
 * then hands it to alertMessageBind.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentTagsChangedEntry
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineAlertViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.alertMessageBind
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class IncidentTagsChangedBinder(private val adapter: TimelineAdapter) :
    (TimelineAlertViewHolder, IncidentTimelineIncidentTagsChangedEntry) -> Unit {

    override fun invoke(viewHolder: TimelineAlertViewHolder, entry: IncidentTimelineIncidentTagsChangedEntry) {

        val timelineItem = adapter.getTimelineItem(entry)
        viewHolder.simpleBind(timelineItem, R.drawable.ic_incident_timeline_circle_n200)
        // If both tag lists are empty the builder stays empty, and alertMessageBind is still
        // called with it.
        SpannableStringBuilder().also { builder ->

            val addedTags = entry.attributes.addedTags
            val removedTags = entry.attributes.removedTags

            addedTags.forEachIndexed { i, it ->
                builder.append(TimelineAdapter.getTagSpan(viewHolder.binding.root.context, it))
                // The index check puts two spaces between tags but none after the last one, so
                // three added tags get two separators.
                if (i < addedTags.size - 1)
                    builder.append("  ")
            }

            removedTags.forEachIndexed { i, it ->
                builder.append(TimelineAdapter.getTagSpan(viewHolder.binding.root.context, it, true))
                if (i < removedTags.size - 1)
                    builder.append("  ")
            }

            viewHolder.alertMessageBind(builder)
        }
    }
}
