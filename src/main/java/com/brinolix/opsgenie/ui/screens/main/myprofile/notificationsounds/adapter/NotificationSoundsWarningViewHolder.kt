/*
 * Renders a warning row that shows the item's message. create inflates it through the parent's
 * inflater, and bind uses destinationUrl to decide whether the row can be clicked.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSoundsWarningBinding

class NotificationSoundsWarningViewHolder(
    private val binding: ItemSoundsWarningBinding,
    private val listener: (NotificationSoundItem.Warning) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup, listener: (NotificationSoundItem.Warning) -> Unit
        ): NotificationSoundsWarningViewHolder {
            val inflater = parent.inflater
            val binding = ItemSoundsWarningBinding.inflate(inflater, parent, false)
            return NotificationSoundsWarningViewHolder(
                binding, listener
            )
        }
    }

    fun bind(warning: NotificationSoundItem.Warning) {
        with(binding) {
            textViewWarning.text = warning.warningMessage
            val clickable = warning.destinationUrl != null
            if (clickable) {
                // A click passes the whole Warning item to the listener, not just its URL.
                root.setOnClickListener { listener.invoke(warning) }
            } else {
                // This must be cleared because a recycled holder may still hold the click handler
                // of a clickable warning it showed before.
                root.setOnClickListener(null)
            }
            root.isEnabled = clickable
        }
    }
}
