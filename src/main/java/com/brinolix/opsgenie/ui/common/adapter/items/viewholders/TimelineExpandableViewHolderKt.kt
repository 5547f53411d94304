/*
 * Binds an expandable timeline row: the header, the title, a dot drawn from the given drawable
 * resource, the bottom connector line, an optional expandable title, and a message whose expand
 * state is kept in the caller's map keyed by entry id. The state callback writes to that map and
 * drives the see-more button and the shadow. When the message text is set, the stored state, or
 * Collapsed by default, is applied, so a recycled holder restores each entry's state.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.View
import androidx.core.view.isVisible
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView.State
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable

/**
 * Fills timeline expandable item views with given data
 */
fun TimelineExpandableViewHolder.expandableBind(
    timelineItem: TimelineListItem?,
    dotIndicatorDrawable: Int,
    expandableTitle: CharSequence?,
    expandableMessage: CharSequence,
    entryExpandStateMap: MutableMap<String, OGExpandableTextView.State>
): Unit = with(binding) {
    // A null item returns before any view is touched.
    timelineItem ?: return

    // (1) bind header with event time, actor and hidden flag
    header.bind(
        timelineItem.entry.eventTime,
        timelineItem.entry.actor,
        timelineItem.entry.hidden
    )

    // (2) display title and circle indicator
    textViewEntry.text = timelineItem.entry.title
    // dotIndicatorDrawable must be a drawable resource id, which the row's context resolves.
    imageViewCircle.setBackgroundDrawable(root.context.getDrawable(dotIndicatorDrawable))

    // (3) if last entry, set vertical line invisible
    viewVerticalLineBottom.visibility =
        if (timelineItem.isLastHeader && timelineItem.isLastEntryInSection
        ) View.INVISIBLE else View.VISIBLE

    // (4) hide expandable title until one is given, bind expandable message with state
    textViewExpandableTitle.isVisible = false
    textViewExpandableMessage.onStateChanged = { state ->
        // remember the latest state of this entry
        entryExpandStateMap[timelineItem.entry.entryId] = state
        when (state) {
            State.Collapsed -> {
                buttonSeeMore.isVisible = true
                buttonSeeMore.text = "See more"
                viewEntryShadow.isVisible = true
                viewEntryShadow.alpha = 1f
            }
            is State.Collapsing -> {
                buttonSeeMore.isVisible = true
                buttonSeeMore.text = "See more"
                viewEntryShadow.isVisible = true
                viewEntryShadow.alpha = state.progress
            }
            State.Expanded -> {
                buttonSeeMore.isVisible = true
                buttonSeeMore.text = "Collapse"
                viewEntryShadow.isVisible = true
                viewEntryShadow.alpha = 0f
            }
            is State.Expanding -> {
                buttonSeeMore.isVisible = true
                buttonSeeMore.text = "Collapse"
                viewEntryShadow.isVisible = true
                // Shadow alpha runs opposite to the expanding progress, so progress 0.4 gives
                // alpha 0.6; while collapsing, alpha equals the progress.
                viewEntryShadow.alpha = 1f - state.progress
            }
            State.Static -> {
                buttonSeeMore.isVisible = false
                buttonSeeMore.text = ""
                viewEntryShadow.isVisible = false
                viewEntryShadow.alpha = 0f
            }
        }.exhaustive
    }
    // Entries not yet in the map default to Collapsed. The callback is set before this point, so
    // if the text view reports the applied state, the button and shadow follow it.
    val defaultState = entryExpandStateMap[timelineItem.entry.entryId] ?: State.Collapsed
    textViewExpandableMessage.setTextWithDefaultState(expandableMessage.toString().linkifyHtml(), defaultState)
    textViewExpandableMessage.makeLinksClickable()

    // The title was hidden earlier in this bind, so a recycled holder shows it only when this item
    // has one.
    expandableTitle?.let {
        textViewExpandableTitle.isVisible = true
        textViewExpandableTitle.text = it
    }
    textViewExpandableMessage.setOnClickListener {
        // on click entry must trigger root click event as well
        root.isPressed = true
        // Forwards taps on the message to the row, so the message acts like a tap anywhere on the
        // item.
        root.performClick()
    }
    buttonSeeMore.setOnClickListener {
        // The label and shadow change only through onStateChanged, not in this listener.
        binding.textViewExpandableMessage.toggle()
    }
}
