/*
 * Shows a note row for an Encrypted item, which carries no note text, so bind sets only date and
 * owner. The dot and divider follow the item's owner and index, and create inflates the row.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailNoteEncryptedBinding

class AlertDetailNoteEncryptedViewHolder(
    private val binding: ItemAlertDetailNoteEncryptedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(noteItem: AlertDetailNoteItem.Content.Encrypted) {
        with(binding) {
            textViewDate.text = noteItem.date

            // An empty owner hides the dot while still reserving its width.
            viewDot.isInvisible = noteItem.owner.isEmpty()

            textViewOwner.text = noteItem.owner

            // For index 0 the divider is gone; any other index, for example 3, shows it.
            viewDivider.isGone = noteItem.index == 0
        }
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailNoteEncryptedViewHolder {
            val binding = ItemAlertDetailNoteEncryptedBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return AlertDetailNoteEncryptedViewHolder(binding)
        }
    }
}
