/*
 * Binds a settings header row by copying the item's title into its text view.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsHeaderBinding

internal class SettingsHeaderViewHolder(
    private val binding: ItemSettingsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: SettingsItem.Header) {
        with(binding) {
            textViewTitle.text = header.title
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsHeaderViewHolder {
            // Inflated with the parent's layout params but not attached; RecyclerView attaches the
            // view itself.
            val binding = ItemSettingsHeaderBinding.inflate(parent.inflater, parent, false)
            return SettingsHeaderViewHolder(binding)
        }
    }
}
