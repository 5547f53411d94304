/*
 * Shows a section title row that has no click handling; create inflates the layout from the
 * parent's context without attaching it.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemSoundsHeaderBinding

class NotificationSoundsHeaderViewHolder(
    private val binding: ItemSoundsHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationSoundItem.Header) = binding.run {
        textViewTitle.setText(item.title)
    }

    companion object {
        fun create(parent: ViewGroup): NotificationSoundsHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSoundsHeaderBinding.inflate(inflater, parent, false)
            return NotificationSoundsHeaderViewHolder(binding)
        }
    }
}
