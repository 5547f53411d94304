/*
 * Extension binders for a timeline row: simpleBind fills the header, title and dot from a list
 * item and sets the bottom connector line, while clickableTitleBind swaps in a title whose
 * clickable spans respond to taps.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.View
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.util.ClickableMovementMethod

fun TimelineSimpleViewHolder.simpleBind(timelineItem: TimelineListItem?, dotIndicatorDrawable: Int) = with(binding) {
    // A null item leaves every view untouched, so a recycled row keeps its previous contents.
    timelineItem ?: return@with
    header.bind(timelineItem.entry.eventTime, timelineItem.entry.actor, timelineItem.entry.hidden)
    textViewEntry.text = timelineItem.entry.title
    imageViewCircle.background = root.context.getDrawable(dotIndicatorDrawable)
    // The line stays visible unless the item is both in the last section and the last entry of
    // that section. INVISIBLE keeps its space, so the row height does not change.
    viewVerticalLineBottom.visibility = if (timelineItem.isLastHeader && timelineItem.isLastEntryInSection) View.INVISIBLE else View.VISIBLE
}

fun TimelineSimpleViewHolder.clickableTitleBind(title: CharSequence) = with(binding) {
    textViewEntry.movementMethod = ClickableMovementMethod.getInstance()
    textViewEntry.isClickable = false
    textViewEntry.isLongClickable = false
    textViewEntry.text = title
}
