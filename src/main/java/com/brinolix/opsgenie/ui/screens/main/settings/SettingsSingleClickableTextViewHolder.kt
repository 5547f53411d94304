/*
 * Binds a row of clickable text: it sets the title and forwards taps on the whole row to the
 * item's callback.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsSingleClickableTextBinding

class SettingsSingleClickableTextViewHolder(private val binding: ItemSettingsSingleClickableTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(clickableText: SettingsItem.SingleClickableText) {
        with(binding) {
            // The listener is replaced on every bind because holders are reused, so a tap always
            // reaches the currently bound item.
            root.setOnClickListener {
                clickableText.onClick()
            }
            textViewTitle.text = clickableText.text
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsSingleClickableTextViewHolder {
            val binding = ItemSettingsSingleClickableTextBinding.inflate(parent.inflater, parent, false)
            return SettingsSingleClickableTextViewHolder(binding)
        }
    }
}
