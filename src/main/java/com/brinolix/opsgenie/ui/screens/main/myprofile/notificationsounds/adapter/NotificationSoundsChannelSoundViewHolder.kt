/*
 * Shows one channel sound row, with group, channel and sound name, and reports a tap on the whole
 * row with the item that was last bound. The create factory inflates the row layout without
 * attaching it, leaving attachment to RecyclerView.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemSoundsChannelSoundBinding

class NotificationSoundsChannelSoundViewHolder(
    private val binding: ItemSoundsChannelSoundBinding,
    private val listener: (NotificationSoundItem.Sound.ChannelSound) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click lambda captures this call's item, so a recycled holder always reports its current
     * row, never an earlier one.
     */
    fun bind(sound: NotificationSoundItem.Sound.ChannelSound) = binding.run {
        binding.root.setOnClickListener { listener(sound) }
        textViewRuleTitle.setText(sound.groupName)
        textViewPreferenceTitle.setText(sound.channelName)
        textViewSelectedSound.setText(sound.soundName)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (NotificationSoundItem.Sound.ChannelSound) -> Unit,
        ): NotificationSoundsChannelSoundViewHolder {
            val binding =
                ItemSoundsChannelSoundBinding.inflate(parent.getInflater(), parent, false)
            return NotificationSoundsChannelSoundViewHolder(binding, listener)
        }
    }
}
