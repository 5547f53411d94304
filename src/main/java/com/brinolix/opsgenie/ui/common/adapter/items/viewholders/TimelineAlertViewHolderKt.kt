/*
 * Extension functions that fill a TimelineAlertViewHolder's views from timeline data. simpleBind
 * sets the header, title, dot drawable and bottom connecting line from a TimelineListItem. The
 * clickable variants replace the title or message with text whose links respond through
 * ClickableMovementMethod, and alertMessageBind sets the message as plain text. A clickable title
 * bind run after simpleBind overwrites the title that simpleBind set.
 */
@file:JvmName("TimelineAlertViewHolderKt")

package com.brinolix.opsgenie.ui.common.adapter.items.viewholders

import android.view.View
import androidx.annotation.DrawableRes
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.util.ClickableMovementMethod

fun TimelineAlertViewHolder.simpleBind(
    timelineItem: TimelineListItem?,
    @DrawableRes dotIndicatorDrawable: Int
) {
    with(binding) {
        // A null item returns at once and leaves every view showing whatever it held before.
        timelineItem ?: return
        header.bind(
            date = timelineItem.entry.eventTime,
            actor = timelineItem.entry.actor,
            isHidden = timelineItem.entry.hidden
        )

        textViewEntry.text = timelineItem.entry.title

        imageViewCircle.background = root.context.getDrawable(dotIndicatorDrawable)

        // Only the last entry of the last section hides the line, so the timeline ends at the
        // final dot; INVISIBLE keeps the line's space, so the row height stays the same.
        viewVerticalLineBottom.visibility =
            if (timelineItem.isLastHeader && timelineItem.isLastEntryInSection) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }
}

fun TimelineAlertViewHolder.clickableAlertTitleBind(title: CharSequence) {
    binding.textViewEntry.movementMethod = ClickableMovementMethod.getInstance()
    // Setting a movement method makes the TextView clickable and long-clickable, so these lines
    // must come after it to turn that off again.
    binding.textViewEntry.isClickable = false
    binding.textViewEntry.isLongClickable = false
    binding.textViewEntry.text = title
}

fun TimelineAlertViewHolder.clickableAlertMessageBind(alertMessage: CharSequence) {
    binding.textViewAlertMessage.movementMethod = ClickableMovementMethod.getInstance()
    binding.textViewAlertMessage.isClickable = false
    binding.textViewAlertMessage.isLongClickable = false
    binding.textViewAlertMessage.text = alertMessage
}

fun TimelineAlertViewHolder.alertMessageBind(alertMessage: CharSequence) {
    binding.textViewAlertMessage.text = alertMessage
}
