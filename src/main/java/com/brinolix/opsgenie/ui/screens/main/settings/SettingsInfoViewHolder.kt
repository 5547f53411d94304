/*
 * Binds a settings info row by copying the item's description into its text view.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsInfoBinding

internal class SettingsInfoViewHolder(
    private val binding: ItemSettingsInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsItem.Info) {
        with(binding) {
            textViewDescription.text = item.description
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsInfoViewHolder {
            // Inflated with the parent's layout params but not attached; RecyclerView attaches the
            // view itself.
            val binding = ItemSettingsInfoBinding.inflate(parent.inflater, parent, false)
            return SettingsInfoViewHolder(binding)
        }
    }
}
