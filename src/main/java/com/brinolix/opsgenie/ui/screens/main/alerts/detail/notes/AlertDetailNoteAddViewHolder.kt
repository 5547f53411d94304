/*
 * Supplies the list row for adding a note. create inflates the row into a holder, and bind
 * connects its button to a callback from the caller.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemAlertDetailNoteAddBinding

class AlertDetailNoteAddViewHolder(
    private val binding: ItemAlertDetailNoteAddBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(addNoteClickListener: () -> Unit) {
        with(binding) {
            // Each bind replaces the earlier listener, so a recycled row calls only the latest
            // callback.
            buttonAddNote.setOnClickListener {
                addNoteClickListener()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): AlertDetailNoteAddViewHolder {
            val binding = ItemAlertDetailNoteAddBinding.inflate(parent.inflater, parent, false)
            return AlertDetailNoteAddViewHolder(binding)
        }
    }
}
