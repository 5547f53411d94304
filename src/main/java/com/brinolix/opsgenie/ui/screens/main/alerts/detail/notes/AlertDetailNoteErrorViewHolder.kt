/*
 * Binds a note row for an Error item, which has no note text. Only date and owner are shown, and
 * the dot and divider visibility follow the owner and index.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailNoteErrorBinding

class AlertDetailNoteErrorViewHolder(
    private val binding: ItemAlertDetailNoteErrorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(noteItem: AlertDetailNoteItem.Content.Error) {
        with(binding) {
            textViewDate.text = noteItem.date

            // isInvisible keeps the dot's space when owner is empty.
            viewDot.isInvisible = noteItem.owner.isEmpty()

            textViewOwner.text = noteItem.owner

            // The divider is removed only for index 0.
            viewDivider.isGone = noteItem.index == 0
        }
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailNoteErrorViewHolder {
            val binding = ItemAlertDetailNoteErrorBinding.inflate(parent.inflater, parent, false)
            return AlertDetailNoteErrorViewHolder(binding)
        }
    }
}
