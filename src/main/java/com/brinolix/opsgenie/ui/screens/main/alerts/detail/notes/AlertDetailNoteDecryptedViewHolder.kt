/*
 * Shows one note whose text is present. create inflates the row, and bind fills date, owner and
 * note from a Decrypted item. The dot and divider visibility follow that item's owner and index.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailNoteDecryptedBinding
import com.brinolix.opsgenie.util.extentions.setHtmlSafely

class AlertDetailNoteDecryptedViewHolder(
    private val binding: ItemAlertDetailNoteDecryptedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(noteItem: AlertDetailNoteItem.Content.Decrypted) {
        with(binding) {
            textViewDate.text = noteItem.date

            // An empty owner makes the dot invisible but keeps its space, so the row layout does
            // not shift.
            viewDot.isInvisible = noteItem.owner.isEmpty()

            textViewOwner.text = noteItem.owner

            // The note goes through the setHtmlSafely extension rather than straight into text.
            textViewNote.setHtmlSafely(noteItem.note)

            // At index 0 the divider leaves the layout entirely; index 1 or higher shows it.
            viewDivider.isGone = noteItem.index == 0
        }
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailNoteDecryptedViewHolder {
            val binding = ItemAlertDetailNoteDecryptedBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return AlertDetailNoteDecryptedViewHolder(binding)
        }
    }
}
