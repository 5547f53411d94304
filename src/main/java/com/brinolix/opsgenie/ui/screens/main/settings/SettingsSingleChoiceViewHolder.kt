/*
 * Binds a single-choice row: it shows the title, the current value and an optional progress
 * spinner, hides the divider on the first row, and forwards clicks to the item's callback.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsSingleChoiceBinding

class SettingsSingleChoiceViewHolder(private val binding: ItemSettingsSingleChoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(singleChoice: SettingsItem.Input.SingleChoice) {
        with(binding) {
            root.run {
                // While progress is shown the row is disabled, and a disabled view does not
                // deliver clicks to the listener set below.
                isEnabled = !singleChoice.isProgressVisible
                setOnClickListener { singleChoice.onClick() }
            }
            textViewTitle.text = singleChoice.title
            textViewValue.text = singleChoice.value
            progressBar.isVisible = singleChoice.isProgressVisible
            // Index 0 is the first row, so its divider is hidden. Any other index shows it.
            viewDivider.isVisible = singleChoice.index != 0
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsSingleChoiceViewHolder {
            val binding = ItemSettingsSingleChoiceBinding.inflate(parent.inflater, parent, false)
            return SettingsSingleChoiceViewHolder(binding)
        }
    }
}
