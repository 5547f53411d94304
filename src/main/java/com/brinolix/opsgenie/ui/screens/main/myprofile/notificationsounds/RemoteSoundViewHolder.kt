/*
 * Shows one remote sound preference row. create inflates the row, and bind fills in the group
 * name, rule name and selected sound name, then sends row taps to the listener with the bound
 * item. While the item is loading, the row stops taking clicks and a progress bar takes the place
 * of the sound name.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSoundsRemoteSoundBinding
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem

class RemoteSoundViewHolder(
    private val binding: ItemSoundsRemoteSoundBinding,
    private val listener: (NotificationSoundItem.Sound.RemoteSound) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationSoundItem.Sound.RemoteSound) = with(binding) {
        root.setOnClickListener {
            listener(item)
        }
        // Set after the listener, since setOnClickListener makes the view clickable again
        root.isClickable = !item.loading
        textViewRuleTitle.setText(item.groupName)
        textViewPreferenceTitle.setText(item.ruleName)
        textViewSelectedSound.setText(item.soundName)
        // isInvisible keeps the hidden view's space, so the row does not change size when loading
        // toggles. With loading true the sound name is hidden and the spinner shows; with loading
        // false it is the reverse.
        textViewSelectedSound.isInvisible = item.loading
        progressBar.isInvisible = !item.loading
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (NotificationSoundItem.Sound.RemoteSound) -> Unit
        ): RemoteSoundViewHolder {
            val binding = ItemSoundsRemoteSoundBinding.inflate(parent.inflater, parent, false)
            return RemoteSoundViewHolder(binding, listener)
        }
    }
}
