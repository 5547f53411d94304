/*
 * Shows one titled toggle row and turns a tap anywhere on the row into a request for the opposite
 * state, passed with the switch's type.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemSoundsSwitchBinding

class NotificationSoundsSwitchViewHolder(
    private val binding: ItemSoundsSwitchBinding,
    private val switchChangeListener: (Boolean, NotificationSoundItem.Switch.SwitchType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The switch only mirrors the item; a tap does not flip it here, so the shown state changes
     * when a new item is bound.
     */
    fun bind(switch: NotificationSoundItem.Switch) = binding.run {
        root.setOnClickListener {
            // For an item with isChecked true, a tap calls the listener with false and the item's
            // type.
            switchChangeListener(!switch.isChecked, switch.type)
        }
        textViewTitle.setText(switch.title)
        switchOption.isChecked = switch.isChecked
    }

    companion object {
        fun create(
            parent: ViewGroup,
            switchChangeListener: (Boolean, NotificationSoundItem.Switch.SwitchType) -> Unit,
        ): NotificationSoundsSwitchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSoundsSwitchBinding.inflate(inflater, parent, false)
            return NotificationSoundsSwitchViewHolder(binding, switchChangeListener)
        }
    }
}
