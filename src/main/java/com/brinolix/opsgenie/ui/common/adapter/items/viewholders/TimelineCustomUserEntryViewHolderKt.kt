/*
 * Binds a custom user entry into its timeline row: the header, the actor's initials or a
 * placeholder, an optional edited line, an expandable body with a see-more button and a fading
 * shadow, and the bottom connector line. Each entry's expand state is kept in the caller's map,
 * keyed by entry id. The text view's state callback writes to that map, and the next bind reads it
 * back so a recycled holder restores the state. The entry must be an
 * IncidentTimelineCustomUserEntry, because the cast below throws otherwise.
 */
package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.View
import androidx.core.view.isVisible
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView.State
import com.brinolix.opsgenie.util.extentions.abbreviate
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry

/**
 * Fills timeline custom user entry item views with given data
 */
fun TimelineCustomUserEntryViewHolder.customEntryBind(
    timelineItem: TimelineListItem?,
    description: CharSequence,
    entryExpandStateMap: MutableMap<String, OGExpandableTextView.State>
): Unit = with(binding) {
    // A null item returns early and leaves the views as they were last bound.
    timelineItem ?: return
    // (1) bind header with event time, actor and hidden flag
    val entryItem = timelineItem.entry as IncidentTimelineCustomUserEntry
    header.bind(entryItem.eventTime, entryItem.actor, entryItem.hidden)

    // (2) bind user image view
    textViewAbbreviation.text = entryItem.actor?.abbreviate() ?: ""
    // The placeholder shows only when the actor is null or empty, and in that case the initials
    // text is blank.
    imageViewUserPlaceholder.isVisible = entryItem.actor.isNullOrEmpty()

    // (3) if last edit is present, show it, hide otherwise
    entryItem.lastEdit?.let {
        val editTime = it.editTime.formatWithLocaleTimezone("d MMM yy hh:mm aa")
        val actor = it.actor?.let { actor -> "by $actor" } ?: ""
        // With an actor this reads "Edited <time> by <actor>"; without one, the actor part is an
        // empty string.
        textViewEdited.text = "Edited $editTime $actor"
        textViewEdited.isVisible = true
    } ?: run {
        // Cleared so that a recycled holder does not keep an edit line from a previous entry.
        textViewEdited.text = ""
        textViewEdited.isVisible = false
    }

    // (4) bind expandable text view with state and see more button
    textViewEntry.onStateChanged = { state ->
        entryExpandStateMap[entryItem.entryId] = state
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
                // The shadow fades with progress: collapsing at 0.25 gives alpha 0.25, and
                // expanding at 0.25 gives 1 - 0.25 = 0.75.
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
    // The callback is assigned before the text is set, so any state the text view reports while
    // its text is set already reaches the button, the shadow and the map. Entries not yet in the
    // map start Collapsed.
    val defaultState = entryExpandStateMap[entryItem.entryId] ?: State.Collapsed
    textViewEntry.setTextWithDefaultState(description.toString().linkifyHtml(), defaultState)
    textViewEntry.makeLinksClickable()
    textViewEntry.setOnClickListener {
        // on click entry must trigger root click event as well
        root.isPressed = true
        // Setting isPressed first gives the row its pressed look before the root's own click
        // listener runs.
        root.performClick()
    }
    buttonSeeMore.setOnClickListener {
        // The button label and shadow change only through onStateChanged, not in this listener.
        binding.textViewEntry.toggle()
    }

    // (5) if it is the last entry the vertical line must be hidden
    viewVerticalLineBottom.visibility =
        if (timelineItem.isLastHeader &&
            timelineItem.isLastEntryInSection
        ) View.INVISIBLE else View.VISIBLE
}
