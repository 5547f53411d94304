/*
 * Binds an incident-priority-changed entry. It fills the common row fields, then appends an
 * old-priority span, an arrow span and a new-priority span to the title, all grouped under one
 * TokenAnnotation.
 */
package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentPriorityChangedEntry
import com.brinolix.opsgenie.inlinetag.TokenAnnotation
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.TimelineSimpleViewHolder
import com.brinolix.opsgenie.ui.common.adapter.items.viewholders.simpleBind

internal class PriorityChangedBinder(
    private val timelineAdapter: TimelineAdapter,
) :
    Function2<TimelineSimpleViewHolder, IncidentTimelineIncidentPriorityChangedEntry, Unit> {
    override fun invoke(
        onBind: TimelineSimpleViewHolder,
        entry: IncidentTimelineIncidentPriorityChangedEntry,
    ) {
        onBind.simpleBind(
            timelineItem = timelineAdapter.getTimelineItem(entry),
            dotIndicatorDrawable = R.drawable.ic_incident_timeline_circle_n200
        )
        val entryText = SpannableStringBuilder(entry.title).apply {
            append("   ")
            val oldPriorityString = TimelineAdapter.getPrioritySpan(
                context = onBind.binding.root.context,
                priority = entry.attributes.oldPriority,
            )
            val arrowString = TimelineAdapter.getArrowSpan(
                context = onBind.binding.root.context,
            )
            val newPriorityString = TimelineAdapter.getPrioritySpan(
                context = onBind.binding.root.context,
                priority = entry.attributes.newPriority,
            )

            // The three spans are first assembled in their own builder, so the annotation covers
            // exactly that group and not the title.
            val contentString = SpannableStringBuilder().apply {
                append(oldPriorityString)
                append(arrowString)
                append(newPriorityString)

                // The annotation runs from 0 to the group's full length. Exclusive-exclusive means
                // text later inserted at either edge is not pulled into it.
                setSpan(TokenAnnotation(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Appending a Spanned copies its spans, so the annotation moves with the group. With a
            // 16-character title and three spaces, it starts at offset 19.
            append(contentString)
        }
        // The text is set directly on textViewEntry, not through clickableTitleBind.
        onBind.binding.textViewEntry.text = entryText
    }
}
