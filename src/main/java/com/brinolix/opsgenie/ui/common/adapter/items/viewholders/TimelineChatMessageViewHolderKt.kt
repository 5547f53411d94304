/*
 * Extension functions that bind a TimelineChatMessageViewHolder. simpleBind sets the header and
 * chooses between a plain dot and a chat-type icon. expandableMessageBind shows the message in an
 * OGExpandableTextView and keeps each entry's expand state in a map owned by the caller and keyed
 * by entry id, so the state outlives view recycling. The listener is installed before the text is
 * set, so every state change reported from then on reaches the button, the shadow and the map.
 */
@file:JvmName("TimelineChatMessageViewHolderKt")

package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.View
import androidx.annotation.DrawableRes
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView
import com.brinolix.opsgenie.util.extentions.linkifyHtml
import com.brinolix.opsgenie.util.extentions.makeLinksClickable
import java.util.Date

fun TimelineChatMessageViewHolder.simpleBind(
    eventTime: Date,
    actorWithChatType: String?,
    @DrawableRes chatTypeDrawableRes: Int?,
    hidden: Boolean
) {
    with(binding) {
        header.bind(
            date = eventTime,
            actor = actorWithChatType,
            isHidden = hidden
        )

        // A non-null drawable shows the icon in place of the dot; both views are toggled together
        // so exactly one is visible.
        if (chatTypeDrawableRes != null) {
            imageViewDot.visibility = View.GONE
            imageViewCircle.visibility = View.VISIBLE
            imageViewCircle.setImageResource(chatTypeDrawableRes)
        } else {
            imageViewDot.visibility = View.VISIBLE
            imageViewCircle.visibility = View.GONE
            // Clearing the image stops a recycled row from keeping the previous entry's icon while
            // the view is gone.
            imageViewCircle.setImageDrawable(null)
        }
    }
}

fun TimelineChatMessageViewHolder.expandableMessageBind(
    timelineItem: TimelineListItem?,
    message: CharSequence,
    entryExpandStateMap: MutableMap<String, OGExpandableTextView.State>
) {
    with(binding) {
        // A null item skips all message binding and leaves the listener and text from the last
        // bind in place.
        timelineItem ?: return

        // Each reported state is stored under the entry id before the views change, so rebinding
        // the same entry later restores it.
        textViewEntry.onStateChanged = { newState ->
            entryExpandStateMap[timelineItem.entry.entryId] = newState
            when (newState) {
                OGExpandableTextView.State.Collapsed -> {
                    buttonSeeMore.visibility = View.VISIBLE
                    buttonSeeMore.text = "See more"
                    viewEntryShadow.visibility = View.VISIBLE
                    viewEntryShadow.alpha = 1f
                }

                is OGExpandableTextView.State.Collapsing -> {
                    buttonSeeMore.visibility = View.VISIBLE
                    buttonSeeMore.text = "See more"
                    viewEntryShadow.visibility = View.VISIBLE
                    // While collapsing, the shadow's alpha equals the progress, e.g. progress 0.25
                    // gives alpha 0.25.
                    viewEntryShadow.alpha = newState.progress
                }

                OGExpandableTextView.State.Expanded -> {
                    buttonSeeMore.visibility = View.VISIBLE
                    buttonSeeMore.text = "Collapse"
                    viewEntryShadow.visibility = View.VISIBLE
                    viewEntryShadow.alpha = 0f
                }

                is OGExpandableTextView.State.Expanding -> {
                    buttonSeeMore.visibility = View.VISIBLE
                    buttonSeeMore.text = "Collapse"
                    viewEntryShadow.visibility = View.VISIBLE
                    // While expanding, the alpha mirrors the progress, so progress 0.25 gives
                    // alpha 0.75.
                    viewEntryShadow.alpha = 1 - newState.progress
                }

                // Static takes both the button and the shadow out of the layout and blanks the
                // button text.
                OGExpandableTextView.State.Static -> {
                    buttonSeeMore.visibility = View.GONE
                    buttonSeeMore.text = ""
                    viewEntryShadow.visibility = View.GONE
                    viewEntryShadow.alpha = 0f
                }
            }.exhaustive
        }
        // An entry with no stored state starts Collapsed.
        val expandState = entryExpandStateMap[timelineItem.entry.entryId]
            ?: OGExpandableTextView.State.Collapsed
        // toString() drops any spans the CharSequence carried before the text goes through
        // linkifyHtml.
        textViewEntry.setTextWithDefaultState(message.toString().linkifyHtml(), expandState)
        textViewEntry.makeLinksClickable()
    }
}
