/*
 * Shows one warning row in a RecyclerView list of notification sound items. create inflates the
 * row layout, and bind sets the warning text and decides whether tapping the whole row calls the
 * listener with the bound warning.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSoundsWarningBinding
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem

class NotificationSoundsWarningViewHolder(
    private val binding: ItemSoundsWarningBinding,
    private val listener: (NotificationSoundItem.Warning) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: NotificationSoundItem.Warning
    ) = with(binding) {
        textViewWarning.setText(item.warningMessage)
        // Only warnings with a destination react to clicks
        item.destinationUrl?.let {
            // Holders are recycled, so the null branch clears any listener left from a warning
            // that had a URL. The let block returns non-null Unit, so the elvis branch runs only
            // when destinationUrl is null.
            root.setOnClickListener {
                listener(item)
            }
        } ?: root.setOnClickListener(null)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (NotificationSoundItem.Warning) -> Unit
        ): NotificationSoundsWarningViewHolder {
            // Not attached to the parent here, because RecyclerView adds the row view itself.
            val binding = ItemSoundsWarningBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return NotificationSoundsWarningViewHolder(
                binding,
                listener
            )
        }
    }
}
