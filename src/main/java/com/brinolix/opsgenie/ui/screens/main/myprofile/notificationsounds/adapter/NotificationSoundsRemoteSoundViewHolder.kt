/*
 * Shows one remote sound row with group, rule and sound name, and while the item is loading swaps
 * the sound name for a progress bar and stops the row reacting to taps. The row click reports the
 * bound item to the listener.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ItemSoundsRemoteSoundBinding

class NotificationSoundsRemoteSoundViewHolder(
    private val binding: ItemSoundsRemoteSoundBinding,
    private val listener: (NotificationSoundItem.Sound.RemoteSound) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sound: NotificationSoundItem.Sound.RemoteSound) = binding.run {
        root.setOnClickListener { listener(sound) }
        // Must come after setOnClickListener, which makes a view clickable again; the reverse
        // order would leave loading rows tappable.
        root.isClickable = !sound.loading
        textViewRuleTitle.setText(sound.groupName)
        textViewPreferenceTitle.setText(sound.ruleName)
        textViewSelectedSound.setText(sound.soundName)
        // INVISIBLE rather than GONE keeps the text's space, so the progress bar and sound name
        // trade places without the row changing size.
        textViewSelectedSound.visibility = if (sound.loading) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (sound.loading) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (NotificationSoundItem.Sound.RemoteSound) -> Unit,
        ): NotificationSoundsRemoteSoundViewHolder {
            val binding =
                ItemSoundsRemoteSoundBinding.inflate(parent.getInflater(), parent, false)
            return NotificationSoundsRemoteSoundViewHolder(binding, listener)
        }
    }
}
